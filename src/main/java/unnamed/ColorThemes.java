package unnamed;

import java.awt.Color;

import javax.swing.JTextField;

/**
 * Row colours of the dispensary journal: 115 selected row, 100 next visit in the current month,
 * 102 next visit more than a month overdue.
 */
public final class ColorThemes {

	private ColorThemes() {
	}

	public static void applyTheme(JTextField f, int code) {
		switch (code) {
		case 115:
			f.setBackground(CaseHistoryUtil.colorAccent);
			f.setForeground(Color.WHITE);
			break;
		case 100:
			f.setForeground(new Color(0, 0, 153));
			break;
		case 102:
			f.setForeground(new Color(255, 0, 0));
			break;
		}
	}
}
