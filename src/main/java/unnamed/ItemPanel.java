/*
 * Contract for a panel that can be reset, titled, shown, loaded from an Appearance and asked for
 * its kind.
 */
package unnamed;

import casehistory.entity.Appearance;

import javax.swing.JPanel;

public interface ItemPanel
{
    public abstract void reset();

    public abstract String getTitle();

    public abstract JPanel getPanel();

    public abstract void load(final Appearance appearance);

    public abstract String getKind();
}
