/*
 * Handles the preview button: for the button named BTN_PREVIEW with a non-empty selected title, it
 * builds a ReportPreview from the selected template path and currentForm's maps, fills its fields,
 * then shows it.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;

class PreviewActionListener implements ActionListener {
    final CaseDocumentPanel owner;
    
    PreviewActionListener(CaseDocumentPanel parent) {
        owner = parent;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        JButton button = (JButton) e.getSource();
        if (!button.getName().equals("BTN_PREVIEW")) return;
        // The empty title is the help entry, which has no report template, so nothing opens.
        if (!owner.documents.getSelectedTitle().equals("")) {
            ReportPreview preview = new ReportPreview(
                owner.owner,
                owner.documents.getSelectedResource(),
                owner.currentForm.getValues(),
                owner.currentForm.getUnderlines(),
                owner.currentForm.getLineVisibility()
            );
            preview.fillFields();
            preview.show();
        }
    }
}
