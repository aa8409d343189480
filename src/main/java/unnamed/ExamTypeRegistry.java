package unnamed;

/**
 * Types of appointments and examinations. code is stored in UNIT_APPOINTMENT.UNIT_TYPE and
 * EXAMINATION.EXAM_TYPE, and id (the same number) selects the document dialog in DocumentFacade;
 * key is the PURPOSE.KEY_VALUE of the exam and treatment-plan catalogs.
 */
public enum ExamTypeRegistry {
    drugs(1, "DRUGS", "Медикаменты"),
    exam(2, "EXAM", "Исследования"),
    planTreat(3, "PLAN_TREAT", "План лечения"),
    typeEighth(8, "OAK", "ОАК"),
    typeNinth(9, "OAM", "ОАМ"),
    typeTenth(10, "BIO", "Биохимия"),
    typeEleventh(11, "FLUORO", "Флюорография"),
    typeTwelfth(12, "RENTGEN", "Рентгенография"),
    typeThirteenth(13, "EKG", "ЭКГ"),
    typeFourteenth(14, "RESEARCH", "Исследование");

    public final Integer id;
    public final Integer code;
    public final String key;
    public final String title;

    ExamTypeRegistry(int code, String key, String title) {
        this.id = Integer.valueOf(code);
        this.code = this.id;
        this.key = key;
        this.title = title;
    }

    /**
     * The title of the type with this code, or "" for an unknown code.
     */
    public static String findNameByCode(int code) {
        for (ExamTypeRegistry type : values()) {
            if (type.code.intValue() == code) {
                return type.title;
            }
        }
        return "";
    }
}
