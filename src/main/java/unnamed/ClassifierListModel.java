package unnamed;

import ru.medsoftpro.util.FillerListModel;

/**
 * Choice lists of the person form's combos that carry no model of their own. SEX is stored as the
 * item index: 0 male, 1 female.
 */
class ClassifierListModel extends FillerListModel {

    ClassifierListModel() {
        fillModel("SEX", new String[]{"мужской", "женский"});
        fillModel("DOCUMENT_TYPE", new String[]{"", "паспорт гражданина РФ", "свидетельство о рождении",
            "временное удостоверение личности", "военный билет", "паспорт иностранного гражданина",
            "вид на жительство", "иной документ"});
    }
}
