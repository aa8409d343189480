package unnamed;

/**
 * The two kinds of Purpose entries; value is the Purpose.key that ExamTreatPlanPanel filters by.
 */
public enum PurposeType {
    RESEARCH(ExamTypeRegistry.exam.key),
    TREATMENT_PLAN(ExamTypeRegistry.planTreat.key);

    public final String value;

    PurposeType(String value) {
        this.value = value;
    }
}
