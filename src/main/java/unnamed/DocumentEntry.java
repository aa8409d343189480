/*
 * Binds a document title to the form that edits it and the classpath path of its report template,
 * with load passing the case data on to that form.
 */
package unnamed;

import casehistory.entity.Appearance;
import casehistory.entity.CaseDisease;

import java.util.Date;

class DocumentEntry {

    private final String title;
    private final DocumentForm form;
    private final String resourcePath;

    public DocumentEntry(String blankTitle, DocumentForm blankForm,
            String resource) {
        title = blankTitle;
        form = blankForm;
        resourcePath = resource;
    }

    public String getTitle() {
        return title;
    }

    public DocumentForm getForm() {
        return form;
    }

    public String getResource() {
        return resourcePath;
    }

    public void load(CaseDisease current, Appearance first, Date last) {
        form.load(current, first, last);
    }
}
