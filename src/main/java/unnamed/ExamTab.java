package unnamed;

import java.awt.Dialog;
import java.awt.event.FocusEvent;
import java.awt.event.ItemEvent;

/**
 * Template of the initial examination: the objective status, the same form as the diary's
 * (FormSectionController), with its own handlers: the temperature and blood pressure fields are
 * tidied when they lose focus.
 */
public class ExamTab extends FormSectionController {

    public ExamTab(Dialog owner) {
        super(owner);
    }

    @Override
    void addListeners() {
        complaintsKindBox.addItemListener(new FilterChangeListener(this));
        bloodPressureField.addFocusListener(new SecondFocusLostHandler(this));
        abdomenPainBox.addItemListener(new FilterToggleListener2(this));
        abdomenTensionBox.addItemListener(new FilterStateListener(this));
        peritoneumBox.addItemListener(new ItemChangeListener2(this));
        temperatureField.addFocusListener(new FocusLostHandler(this));
    }

    @Override
    public String getKind() {
        return "Объективный статус";
    }

    /**
     * Every combo handler below just re-runs the shared update, so each runs twice for one user
     * change, once per DESELECTED and once per SELECTED event.
     */
    void onFilterChanged(ItemEvent evt) {
        updateFieldStates();
    }

    final void onFilterToggled(ItemEvent evt) {
        updateFieldStates();
    }

    final void onFilterStateChanged(ItemEvent evt) {
        updateFieldStates();
    }

    final void onItemChanged(ItemEvent evt) {
        updateFieldStates();
    }

    /**
     * Temperature may be typed with a comma; it is kept with a decimal point.
     */
    final void onFocusLost(FocusEvent evt) {
        temperatureField.setText(temperatureField.getText().trim().replace(',', '.'));
    }

    /**
     * Blood pressure typed as "120 80", "120-80" or "120\\80" is kept as "120/80".
     */
    final void onSecondFocusLost(FocusEvent evt) {
        bloodPressureField.setText(bloodPressureField.getText().trim().replaceAll("\\s*[-\\s\\\\]\\s*", "/"));
    }
}
