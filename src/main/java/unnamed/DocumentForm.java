/*
 * Contract every document form meets: a panel to show, loading from case data, three maps for the
 * report preview's fields, and a refresh step gated by isRefreshNeeded.
 */
package unnamed;

import casehistory.entity.Appearance;
import casehistory.entity.CaseDisease;

import java.util.Date;
import java.util.Map;

import javax.swing.JPanel;

public interface DocumentForm {

    public abstract JPanel getPanel();

    public abstract void load(CaseDisease current, Appearance first, Date last);

    public abstract Map getValues();

    public abstract Map getUnderlines();

    public abstract Map getLineVisibility();

    public abstract void refresh();
    
    public abstract boolean isRefreshNeeded();
}
