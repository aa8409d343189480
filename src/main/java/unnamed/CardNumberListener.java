/*
 * Fills the owning StatTicketPanel's card-number field with CaseHistoryUtil.nextSequenceNumber()
 * when the field is empty or cardNumberExists reports the number for the panel's person; otherwise
 * it asks the user first and replaces the number only when the question returns 1.
 */
package unnamed;

import ru.medsoftpro.util.InterformListener;
import ru.medsoftpro.util.SUtil;

class CardNumberListener implements InterformListener {

    final StatTicketPanel owner;

    CardNumberListener(StatTicketPanel owner) {
        this.owner = owner;
    }

    @Override
    public void action(Object object) {
        // An empty field skips the lookup and goes straight to a new number; the text is read
        // again for each check.
        if (!owner.personNumberCardField.getText().isEmpty() &&
                !HospitalDao.cardNumberExists(owner.personNumberCardField.getText(), owner.caseDisease.getPerson())) {
            int option = SUtil.MsgboxQuestion(owner.dialog, "Номер амбулаторной карты уникальный. Сгенерировать новый?", new String[]{"Да", "Отмена"});
            if (option == 1)
                owner.personNumberCardField.setText(CaseHistoryUtil.nextSequenceNumber());
        } else
        owner.personNumberCardField.setText(CaseHistoryUtil.nextSequenceNumber());
    }
}
