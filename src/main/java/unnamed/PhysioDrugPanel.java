/*
 * Entry form for the drug used with a physiotherapy procedure: a long caption over one text field
 * in a 405 by 50 panel. It reports kind 1 and a single 850-pixel column.
 */
package unnamed;

import java.awt.Dimension;
import java.awt.Font;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

import org.netbeans.lib.awtextra.AbsoluteConstraints;
import org.netbeans.lib.awtextra.AbsoluteLayout;

import ru.medsoftpro.util.ToupleTwo;

/**
 * Препарат применяемый с физиопроцедурой
 *
 */
public class PhysioDrugPanel extends JPanel implements ReportItem {

    public PhysioDrugPanel() {
	buildUi();
    }

    private void buildUi() {
	label = new JLabel();
	input = new JTextField();
	setMinimumSize(new Dimension(405, 50));
	setPreferredSize(new Dimension(405, 50));
	setLayout(new AbsoluteLayout());

	label.setFont(new Font("Tahoma", 0, 12)); // NOI18N
	label.setText("Препарат применяемый с физиопроцедурой");
	// The label gets a fixed 270-pixel width instead of its preferred width, unlike most sibling
	// panels.
	add(label, new AbsoluteConstraints(0, 0, 270, 20));

	input.setFont(new Font("Tahoma", 0, 12)); // NOI18N
	input.setMinimumSize(new Dimension(400, 21));
	// The component name NAME is the same as in the physiotherapy procedure panel.
	input.setName("NAME"); // NOI18N
	input.setPreferredSize(new Dimension(400, 21));
	add(input, new AbsoluteConstraints(0, 20, -1, -1));
    }
    
    private JLabel label;
    private JTextField input;

    @Override
    public int getKind() {
	// Always returns 1; the field content is not examined.
	return 1;
    }
    
    @Override
    public ToupleTwo getColumns() {
	// One column with a phrased header; its single width entry is 850 pixels.
	String colnames[] = new String[]{"С каким препаратом делать физиопроцедуру"};
	Integer width[] = new Integer[]{850};
	return new ToupleTwo(colnames, width);
    }
}
