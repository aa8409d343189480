/*
 * Holds one printable blank: the file it is drawn from, a group and an order used to place and
 * sort blocks, and a label that is assigned after construction.
 */
package unnamed;

public class BlankTemplate {

    private String code;
    private String templateName;
    private Integer group;
    private String label;
    private Integer order;

    /**
     * The label is not a constructor argument and stays null until setLabel is called.
     */
    public BlankTemplate(final String code, final String fileName,
            final Integer group, final Integer order) {

        this.code = code;
        this.templateName = fileName;
        this.group = group;
        this.order = order;
    }

    public Integer getOrder() {
        return order;
    }

    public String getTemplateFile() {
        return templateName;
    }

    public Integer getGroup() {
        return group;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(final String label) {
        this.label = label;
    }
}
