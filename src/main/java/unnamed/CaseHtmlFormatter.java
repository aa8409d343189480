/*
 * Builds small HTML fragments that describe a medical case, its outcome and the patient, for
 * display in labels or tooltips. Each describe method fills a StringBuilder through shared append
 * helpers that either skip or keep a suffix when a value is null or empty. Integer codes stored on
 * the case are turned into text through the static dictionary, which the static initializer fills
 * before any method can run. Each method returns one string wrapped in html tags.
 */
package unnamed;

import casehistory.entity.CaseDisease;
import casehistory.entity.Document;
import casehistory.entity.Person;

import java.text.DateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CaseHtmlFormatter {

    // Dictionary key -> list of display texts, indexed by the stored code
    public static Map dictionary = new HashMap();

    static {
        // Runs once when the class is initialized, so every lookup below finds its list already
        // present.
        initDictionaries();
    }

    /**
     * Always writes the case id; the card number and its label appear only when the card number is
     * not null, while each coded field prints its label even when the code is null.
     */
    public static String describeCase(CaseDisease m) {
        StringBuilder sb = new StringBuilder();
        sb.append("<html>").append("<b>Номер случая: </b>");
        appendOrDefault(sb, Integer.toString(m.getId()), " ");
        if (m.getPerson().getNumberCard() != null) {
            sb.append("<b>Номер карты: </b>");
            appendOrDefault(sb, m.getPerson().getNumberCard(), "<br/>");
        }
        sb.append("<b>Оказываемая медицинская помощь: </b>");
        // Each coded field is looked up in the dictionary, so a code outside its list's range
        // throws IndexOutOfBoundsException.
        appendDictionaryValue(sb, "TYPE_HEALTH_CARE", m.getTypeHealthCare(), "<br/>");
        sb.append("<b>Обращение (цель): </b>");
        appendDictionaryValue(sb, "TARGET", m.getTarget(), "<br/>");
        sb.append("<b>Обращение: </b>");
        appendDictionaryValue(sb, "CASE_PRIMARY", m.getCasePrimary(), "<br/>");
        sb.append("<b>Оплата за счет: </b>");
        appendDictionaryValue(sb, "PAYMENT", m.getPayment(), "");
        sb.append("</html>");
        return sb.toString();
    }

    /**
     * The main diagnosis label is always written; the outer cause, the concomitant diagnosis and
     * the trauma appear, label included, only when they have a value.
     */
    public static String describeResult(CaseDisease m) {
        StringBuilder sb = new StringBuilder();
        sb.append("<html>").append("<b>Результат: </b>");
        appendDictionaryValue(sb, "EXITUS_CLIN", m.getExitusClin(), "<br/>");
        sb.append("<b>Диагноз основной: </b>");
        // joinWords merges code and text, and appendOrDefault then keeps the line break even when
        // both are missing.
        appendOrDefault(sb, joinWords(m.getKodDiagnosisClin(), m.getDiagnosisClin()), "<br/>");
        // appendWithLabel drops label and break together when joinWords returns an empty string.
        appendWithLabel(sb, "<b>Внешняя причина: </b>", joinWords(m.getKodDiagnosisOuter(), m.getDiagnosisOuter()), "<br/>");
        appendWithLabel(sb, "<b>Сопутствующий диагноз: </b>", joinWords(m.getKodDiagnosisConcomitant(), m.getDiagnosisConcomitant()), "<br/>");
        sb.append("<b>Заболевание: </b>");
        appendDictionaryValue(sb, "DIASEASE", m.getDisease(), "<br/>");
        // The TRAUMA line has no trailing break because it is the last item before the closing
        // tag.
        appendLabeledDictionaryValue(sb, "TRAUMA", "<b>Вид травмы: </b>", m.getTrauma(), "");
        sb.append("</html>");
        return sb.toString();
    }

    public static String describeDiseasePerson(CaseDisease m) {
        return describePerson(m.getPerson());
    }

    /**
     * Short form with full name, birth date and short address; name parts are appended directly,
     * with no empty check.
     */
    public static String describePerson(Person p) {
        // The date is formatted with the default locale's medium date style.
        DateFormat df = DateFormat.getDateInstance();
        StringBuilder sb = new StringBuilder();
        sb.append("<html>");
        sb.append("<b>Пациент: </b>");
        sb.append(p.getSurname()).append(" ");
        sb.append(p.getName()).append(" ");
        sb.append(p.getPatronymic()).append(", ");
        sb.append(df.format(p.getDateBirth())).append(" г.р.");
        sb.append("<br>");
        // The address text comes from CaseHistoryUtil and is inserted as is.
        sb.append(CaseHistoryUtil.formatShortAddress(p));
        sb.append("</html>");
        return sb.toString();
    }

    /**
     * Long form that skips every empty part, grouping name, address, documents, work and phones
     * into blocks separated by blank lines.
     */
    public static String describePersonDetails(Person p) {
        DateFormat df = DateFormat.getDateInstance();
        StringBuilder sb = new StringBuilder();
        sb.append("<html>");
        sb.append("<b>Пациент: </b>");
        appendOrDefault(sb, p.getSurname(), " ");
        appendOrDefault(sb, p.getName(), " ");
        appendOrDefault(sb, p.getPatronymic(), "");
        sb.append(", ").append(df.format(p.getDateBirth())).append(" г.р.");
        sb.append("<br><br>");
        sb.append("<b>Адрес: </b>");
        // Address parts are written in order, each followed by a comma, and missing parts vanish
        // without leaving an extra comma.
        appendIfPresent(sb, p.getRegion(), ", ");
        appendIfPresent(sb, p.getDistrict(), ", ");
        appendIfPresent(sb, p.getVillage(), ", ");
        appendIfPresent(sb, p.getStreet(), ", ");
        // House and flat carry their own prefixes, which are dropped along with the value when it
        // is empty.
        appendWithLabel(sb, "д.", p.getHouse(), ", ");
        appendWithLabel(sb, "кв.", p.getFlat(), "");
        sb.append("<br><br>");
        // The whole documents block, heading included, is left out when the person has no
        // Document.
        if (p.getDocument() != null) {
            Document d = p.getDocument();
            sb.append("<b>Документы: </b>");
            sb.append("<br>");
            appendOrDefault(sb, d.getDocumentType(), " ");
            appendWithLabel(sb, "серия ", d.getDocSer(), ", ");
            appendWithLabel(sb, "номер ", d.getDocNom(), "");
            sb.append("<br>");
            appendWithLabel(sb, "СНИЛС ", d.getSnils(), "<br>");
            sb.append("Полис: ");
            appendWithLabel(sb, "серия ", d.getPolisSer(), ", ");
            appendWithLabel(sb, "номер ", d.getPolisNom(), "");
        }
        sb.append("<br><br>");
        sb.append("<b>Отношение к работе: </b>");
        appendWithLabel(sb, "Место работы ", p.getWorkAdress(), ", ");
        appendWithLabel(sb, "Специальность ", p.getWorkSpec(), "");
        sb.append("<br><br>");
        sb.append("<b>Телефоны: </b><br>");
        appendWithLabel(sb, "Мобильный телефон ", p.getMobTelephon(), "<br>");
        appendWithLabel(sb, "Домашний телефон ", p.getHoumeTelephon(), "<br>");
        appendWithLabel(sb, "Рабочий телефон ", p.getWorkTelephon(), "<br>");
        sb.append("</html>");
        return sb.toString();
    }

    /**
     * Joins a code and a text with one space; for example ("A1", "text") gives "A1 text", ("A1",
     * null) gives "A1", and (null, null) gives "".
     */
    public static String joinWords(String s1, String s2) {
        String c = "";
        if (s1 != null) {
            c = s1 + " ";
        }
        // The trim removes the trailing space left when only s1 is present.
        if (s2 != null && !s2.isEmpty()) {
            c += s2;
        }
        return c.trim();
    }

    /**
     * The suffix is written even when the value is null or empty, so line breaks stay in place.
     */
    public static void appendOrDefault(StringBuilder sb, String x, String def) {
        if (x == null || x.isEmpty()) {
            sb.append(def);
        } else {
            sb.append(x).append(def);
        }
    }
    /**
     * Unlike appendOrDefault, nothing at all is written for a null or empty value, suffix
     * included.
     */
    public static void appendIfPresent(StringBuilder sb, String x, String end) {
        if (x == null || x.isEmpty()) {
            return;
        } else {
            sb.append(x).append(end);
        }
    }
    /**
     * Label, value and suffix are written together or not at all.
     */
    public static void appendWithLabel(StringBuilder sb, String label, String x, String end) {
        if (x == null || x.isEmpty()) {
            return;
        } else {
            sb.append(label).append(x).append(end);
        }
    }

    /**
     * A null code writes only the suffix; otherwise the key must match a registered list exactly,
     * as with the DIASEASE spelling used by both the caller and the registration.
     */
    public static void appendDictionaryValue(StringBuilder sb, String dictionaryKey, Integer value, String end) {
        if (value == null) {
            sb.append(end);
        } else {
            // The Integer is unboxed and used as a list index, so code 2 for PAYMENT gives the
            // third registered text.
            sb.append((String) ((List) dictionary.get(dictionaryKey)).get(value)).append(end);
        }
    }

    /**
     * Like appendDictionaryValue, but a null code writes nothing, not even the suffix, and a
     * present code is preceded by the label.
     */
    public static void appendLabeledDictionaryValue(StringBuilder sb, String dictionaryKey, String label, Integer value, String end) {
        if (value == null) {
            return;
        } else {
            sb.append(label).append((String) ((List) dictionary.get(dictionaryKey)).get(value)).append(end);
        }
    }

    /**
     * Registers every code list; the order of the texts in each call fixes the meaning of the
     * stored codes, so inserting or reordering entries changes how existing data is shown.
     */
    private static void initDictionaries() {
        putDictionary("BENEFIT",
                "инвалиды войны",
                "участники Великой Отечественной войны",
                "ветераны боевых действий из числа лиц, указанных в подпунктах 1-4 пункта 1 статьи 3 Федерального закона от 12.01.1995 N 5-ФЗ \"О ветеранах\"",
                "военнослужащие, проходившие военную службу в воинских частях, учреждениях, военно-учебных заведениях, не входивших в состав действующей армии, в период с 22 июня 1941 года по 3 сентября 1945 года не менее шести месяцев, военнослужащие, награжденные орденами или медалями СССР за службу в указанный период",
                "лица, награжденные знаком \"Жителю блокадного Ленинграда\"",
                "лица, работавшие в период Великой Отечественной войны на объектах противовоздушной обороны, местной противовоздушной обороны, на строительстве оборонительных сооружений, военно-морских баз, аэродромов и других военных объектов в пределах тыловых границ действующих фронтов, операционных зон действующих флотов, на прифронтовых участках железных и автомобильных дорог, а также члены экипажей судов транспортного флота, интернированных в начале Великой Отечественной войны в портах других государств",
                "члены семей погибших (умерших) инвалидов войны, участников Великой Отечественной войны и ветеранов боевых действий, члены семей погибших в Великой Отечественной войне лиц из числа личного состава групп самозащиты объектовых и аварийных команд местной противовоздушной обороны, а также члены семей погибших работников госпиталей и больниц города Ленинграда",
                "инвалиды",
                "дети-инвалиды");


        // For example, INV_GROUP code 0 is the first text and code 2 the third.
        putDictionary("INV_GROUP", "I группа", "II группа", "III группа");
        putDictionary("INV_PRIMARY", "установлена впервые", "установлена повторно");
        putDictionary("TYPE_HEALTH_CARE", "первичная доврачебная медико-санитарная помощь",
                "первичная врачебная медико-санитарная помощь",
                "первичная специализированная медико-санитарная помощь",
                "паллиативная медицинская помощь");
        putDictionary("TYPE_APPEAR", "по заболеваниям (коды А00-Т98)",
                "в неотложной форме",
                "активное посещение",
                "диспансерное наблюдение",
                "с профилактическими целями (Z00-Z99)",
                "медицинский осмотр",
                "диспансеризация",
                "комплексное обследование",
                "паллиативная медицинская помощь",
                "патронаж",
                "другие обстоятельства");
        putDictionary("TARGET", "по заболеванию (А00-Т98)", "с профилактической целью (Z00-Z99)");
        putDictionary("CASE_PRIMARY", "первичное", "повторное");
        putDictionary("PAYMENT", "ОМС", "бюджет", "личные средства", "ДМС", "иные источники, разрешенные законодательством");
        putDictionary("EXITUS_CLIN", "выздоровление", "без изменения", "улучшение", "ухудшение", "летальный исход", "дано направление на госпитализацию", "из них: по экстренным показаниям",
                "в дневной стационар", "на обследование", "на консультацию", "на санаторно-курортное лечение", "здоров", "закрыт в связи с неявкой");
        putDictionary("DIASEASE", "острое", "впервые в жизни установленное хроническое", "ранее установленное хроническое", "здоров");
        putDictionary("TRAUMA", "производственная", "транспортная", "ДТП", "спортивная", "уличная", "сельскохозяйственная", "прочая");
    }

    /**
     * Copies the varargs into a new list and stores it under the key, replacing any list already
     * registered there.
     */
    public static void putDictionary(String key, String... values) {
        List list = new ArrayList();
        for (String value : values) {
            list.add(value);
        }
        // The map is a plain HashMap, so registering after startup while other threads read it is
        // not synchronized.
        dictionary.put(key, list);
    }
}
