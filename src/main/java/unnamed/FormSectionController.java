package unnamed;

import java.awt.Dialog;
import java.awt.event.ItemEvent;

/**
 * Form for a plain diary entry: the general examination of CaseHistoryPanel without its local
 * status tab, with the handlers its own listeners call.
 */
public class FormSectionController extends CaseHistoryPanel {

    public FormSectionController(Dialog owner) {
        super(owner);
    }

    @Override
    boolean hasLocalStatus() {
        return false;
    }

    /** The combo handlers; ExamTab, which shows the same form, registers its own. */
    @Override
    void addListeners() {
        complaintsKindBox.addItemListener(new FirstItemListener(this));
        abdomenPainBox.addItemListener(new SecondItemListener(this));
        abdomenTensionBox.addItemListener(new DiaryAbdomenTensionChangeListener(this));
        peritoneumBox.addItemListener(new DiaryPeritoneumChangeListener(this));
        oedemaBox.addItemListener(new DiaryOedemaChangeListener(this));
        stoolFrequencyBox.addItemListener(new DiaryStoolChangeListener(this));
    }

    @Override
    public String getKind() {
        return "Дневник";
    }

    /**
     * Every combo handler below just re-runs the shared update, so each runs twice for one user
     * change, once per DESELECTED and once per SELECTED event.
     */
    void onFirstItemChanged(ItemEvent evt) {
        updateFieldStates();
    }

    final void onSecondItemChanged(ItemEvent evt) {
        updateFieldStates();
    }

    final void onItemCChanged(ItemEvent evt) {
        updateFieldStates();
    }

    final void onItemDChanged(ItemEvent evt) {
        updateFieldStates();
    }

    final void onItemEChanged(ItemEvent evt) {
        updateFieldStates();
    }

    final void onItemFChanged(ItemEvent evt) {
        updateFieldStates();
    }
}
