/*
 * Supplies a fixed, ordered list of nine note-entry panels for one appearance to a Swing list. The
 * constructor creates each panel with the shared dialog, binds it to the appearance, and then
 * appends the panels in display order; after that the list never changes. AppearanceLoader builds
 * this model on a worker thread, and NoteTypeSelectionPanel installs it as the note-type list
 * model, casting each element to NoteTypeChoice.
 */
package unnamed;

import casehistory.entity.Appearance;

import java.awt.Dialog;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.swing.AbstractListModel;
import javax.swing.event.ListDataListener;

public class AppearanceItemsModel extends AbstractListModel
{
    public AppearanceItemsModel(final Dialog dialog, final Appearance appearance, final Date date)
    {
        // The dialog is stored before building because buildItems passes this field to every panel
        // constructor; swapping these lines would hand each panel null.
        this.dialog = dialog;
        buildItems(appearance, date);
    }

    @Override
    public int getSize()
    {
        return items.size();
    }

    @Override
    public Object getElementAt(int i)
    {
        // Valid indices are 0 to 8; any other index throws IndexOutOfBoundsException from the
        // backing ArrayList.
        return items.get(i);
    }

    /**
     * Because the items are fixed once the constructor returns, no change events ever need to
     * reach a listener.
     */
    @Override
    public void addListDataListener(ListDataListener listdatalistener)
    {
        // listeners are not tracked
    }

    @Override
    public void removeListDataListener(ListDataListener listdatalistener)
    {
        // listeners are not tracked
    }

    private void buildItems(final Appearance appearance, final Date date)
    {
        final VisitPage visitPage1 = new VisitPage(dialog);
        visitPage1.setAppearance(appearance);
        final DiaryPage diaryPage = new DiaryPage(dialog);
        diaryPage.setAppearance(appearance);
        final DisabilityNotePanel disabilityNotePanel = new DisabilityNotePanel(dialog);
        disabilityNotePanel.setAppearance(appearance);
        final ReferralVkPanel referralVkPanel = new ReferralVkPanel(dialog);
        referralVkPanel.setAppearance(appearance);
        final OperationPanel operationPanel = new OperationPanel(dialog);
        operationPanel.setAppearance(appearance);
        final EpicrisisPanel epicrisisPanel = new EpicrisisPanel(dialog);
        epicrisisPanel.setAppearance(appearance);
        final PreoperativeEpicrisisPanel2 preoperativeepicrisispanel2 = new PreoperativeEpicrisisPanel2(dialog);
        preoperativeepicrisispanel2.setAppearance(appearance);
        final DeathEpicrisisPanel deathepicrisispanel = new DeathEpicrisisPanel(dialog);
        deathepicrisispanel.setAppearance(appearance);
        final ExamTreatPlanPanel examTreatPlanPanel = new ExamTreatPlanPanel(dialog);
        examTreatPlanPanel.setAppearance(appearance);
        // The add order, not the creation order, fixes list positions: index 0 is the visit page,
        // 1 the exam and treatment plan, and so on down to 8, the death epicrisis.
        items.add(visitPage1);
        items.add(examTreatPlanPanel);
        items.add(diaryPage);
        items.add(disabilityNotePanel);
        items.add(preoperativeepicrisispanel2);
        items.add(operationPanel);
        items.add(referralVkPanel);
        items.add(epicrisisPanel);
        items.add(deathepicrisispanel);
    }

    private final Dialog dialog;
    private final List items = new ArrayList();
}
