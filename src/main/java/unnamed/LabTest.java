package unnamed;

/**
 * One entry of LabTestCatalog: short name, description and whether it is an imaging study.
 */
public class LabTest {

    private final String name;
    private final String description;
    private final boolean imaging;

    public LabTest(String name, String description, boolean imaging) {
        this.name = name;
        this.description = description;
        this.imaging = imaging;
    }

    public String getName() {
        return name;
    }

    public String getDescription() {
        return description;
    }

    public boolean isImaging() {
        return imaging;
    }
}
