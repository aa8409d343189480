package unnamed;

public enum Screen {

    TABLE_PATIENT,
    PATIENT,
    REPORT,
    BLANKS,
    DISP_TABLE,
    SHEDULE,
    AMBULAT_CARD; // amb medical card

    /**
     * Returns an array the caller may change without affecting other callers.
     */
    public static Screen[] copyValues() {
        return values().clone();
    }
}
// основные рабочие области
/**
 * типы форм
 */
