/*
 * Fills the form's card number field with the next sequence number, asking first only when the
 * typed number is not one that cardNumberExists reports for the case's person.
 */
package unnamed;

import ru.medsoftpro.util.InterformListener;
import ru.medsoftpro.util.SUtil;

class CardNumberListener2 implements InterformListener {
    final StatTalonDialog form;

    CardNumberListener2(StatTalonDialog form) {
        this.form = form;
    }

    @Override
    public void action(Object data) {
        // An empty field, or a number already recorded for this person, is replaced at once
        // without asking.
        if (!this.form.cardNumberField.getText().isEmpty() && !HospitalDao.cardNumberExists(this.form.cardNumberField.getText(), this.form.caseDisease.getPerson())) {
            if (SUtil.MsgboxQuestion(this.form, "Номер амбулаторной карты уникальный. Сгенерировать новый?", new String[]{"Да", "Отмена"}) == 1) {
                this.form.cardNumberField.setText(CaseHistoryUtil.nextSequenceNumber());
            }
        } else {
            this.form.cardNumberField.setText(CaseHistoryUtil.nextSequenceNumber());
        }
    }
}
