/*
 * Placeholder document form that shows only a heading asking the user to choose a certificate,
 * above a separator. Every DocumentForm method does nothing: it never asks for a refresh, ignores
 * load and refresh, and returns null for values, underlines and line visibility, so callers get no
 * data from it.
 */
package unnamed;

import casehistory.entity.Appearance;
import casehistory.entity.CaseDisease;

import java.util.Date;
import java.util.Map;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JSeparator;
import javax.swing.SwingConstants;

public class HelpPanel extends JPanel implements DocumentForm {

	private JLabel titleLabel;
	private JSeparator separator;

	public HelpPanel() {
		initComponents();
	}

	@Override
	public boolean isRefreshNeeded() {
		return false;
	}

	@Override
	public JPanel getPanel() {
		return this;
	}

	@Override
	public void load(CaseDisease disease, Appearance appearance, Date beginDate) {
	}

	@Override
	public Map getLineVisibility() {
		return null;
	}

	@Override
	public Map getValues() {
		return null;
	}

	@Override
	public Map getUnderlines() {
		return null;
	}

	private void initComponents() {
		titleLabel = new javax.swing.JLabel();
		separator = new javax.swing.JSeparator();
		// Absolute layout; the separator spans the full 970-pixel width below the title.
		setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());
		titleLabel.setFont(new java.awt.Font("Segoe UI", 0, 18)); // NOI18N
		titleLabel.setForeground(new java.awt.Color(0, 0, 153));
		titleLabel.setText("Выберите необходимую справку");
		titleLabel.setVerticalAlignment(SwingConstants.TOP);
		titleLabel.setPreferredSize(new java.awt.Dimension(420, 29));
		add(titleLabel, new org.netbeans.lib.awtextra.AbsoluteConstraints(0, 0, -1, -1));
		add(separator, new org.netbeans.lib.awtextra.AbsoluteConstraints(0, 50, 970, 10));
	}

	@Override
	public void refresh() {
	}
}
