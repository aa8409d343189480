/*
 * Holds a fixed table of lab tests and referrals keyed by short code, filled once when the class
 * loads. It offers static lookups of each entry's name, description and imaging flag. Each lookup
 * fetches the LabTest by code and reads one of its fields, so callers are expected to pass one of
 * the keys returned by getCodes.
 */
package unnamed;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class LabTestCatalog {
    
    public static final Map catalog = new HashMap<>();
    
    static {
        // Only the RENTGEN and UZS entries are built with the imaging flag set to true; every
        // other entry passes false.
        catalog.put("HOLESTERIN", new LabTest("Холестерин", "Анализ крови на холестерин", false));
        catalog.put("GLUCOSE", new LabTest("Глюкоза", "Анализ крови на глюкозу", false));
        catalog.put("FLUORO", new LabTest("Флюорография", "Направление на флюорографию", false));
        catalog.put("EKG", new LabTest("ЭКГ", "Направление на электрокардиографию", false));
        catalog.put("BLOOD_EXAM", new LabTest("ОАК", "Клинический анализ крови", false));
        catalog.put("SHORT_BLOOD_EXAM", new LabTest("Кровь на три показателя", "Общий анализ крови", false));
        catalog.put("EXCREM", new LabTest("Кал", "Общий анализ кала", false));
        catalog.put("EXCREM_BLOOD", new LabTest("Кал на скрытую кровь", "Кал на скрытую кровь", false));
        catalog.put("PSA", new LabTest("ПСА", "Направление на определение простатспецифического антигена (ПСА) в крови", false));
        catalog.put("MAMMAGRAPHIA", new LabTest("Маммография", "Направление на маммографию", false));
        catalog.put("CERVICAL_EXAM", new LabTest("Мазок с шейки матки", "Направление на взятие мазка с шейки матки", false));
        catalog.put("ENDOSCOPY", new LabTest("ЭГДС", "Направление на эзофагогастродуоденоскопию", false));
        catalog.put("COLONOSCOPY", new LabTest("Колоноскопия", "Направление на колоноскопию", false));
        catalog.put("RENTGEN", new LabTest("Рентгенография", "Направление на рентгенографию", true));
        catalog.put("SPIROMETRY", new LabTest("Спирометрия", "Направление на спирометрию", false));
        catalog.put("OAM", new LabTest("ОАМ", "Общий анализ мочи", false));
        catalog.put("OAM_ZIMN", new LabTest("Моча по Зимницкому", "Анализ мочи по Зимницкому", false));
        catalog.put("KOAGULOGRAMMA", new LabTest("Коагулограмма", "Коагулограмма", false));
        catalog.put("LUES", new LabTest("Сифилис", "Направление на исследование крови на сифилис", false));
        catalog.put("AIDS", new LabTest("Направление на ВИЧ", "Направление на исследование на ВИЧ", false));
        catalog.put("HEPATIT", new LabTest("Гепатит", "Направление на исследование на гепатиты В и С", false));
        catalog.put("BIO", new LabTest("Биохимия", "Биохимия крови", false));
        catalog.put("ENTEROBIO", new LabTest("Энтеробиоз", "Соскоб на энтеробиоз", false));
        catalog.put("UZS", new LabTest("УЗИ", "Направление на УЗИ", true));
        catalog.put("RSS", new LabTest("Ректоманоскопия", "Ректоманоскопия", false));
        catalog.put("ECHO", new LabTest("Эхокардиография", "Эхокардиография", false));
    }

    /**
     * An unknown or null code makes catalog.get return null, so this lookup and the two below
     * throw NullPointerException instead of returning a default.
     */
    public static String getTestName(String code) {
        return ((LabTest) catalog.get(code)).getName();
    }

    public static String getTestDescription(String code) {
        return ((LabTest) catalog.get(code)).getDescription();
    }

    public static boolean isImaging(String code) {
        return ((LabTest) catalog.get(code)).isImaging();
    }

    /**
     * Copies the keys into a new list, so changing the list leaves the catalog alone; the order is
     * HashMap iteration order, which need not match the order the entries were added.
     */
    public static List getCodes() {
        List result = new ArrayList<>();
        for (String code : (Set<String>) catalog.keySet()) {
            result.add(code);
        }
        return result;
    }
    
}
