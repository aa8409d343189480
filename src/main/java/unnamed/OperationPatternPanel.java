/*
 * Entry form for an operation variant: a caption above one text field named OPERATION_PATTERN in a
 * 405 by 50 panel. It reports kind 1 and one 850-pixel column.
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

public class OperationPatternPanel extends JPanel implements ReportItem {

    public OperationPatternPanel() {
	buildUi();
    }

    /**
     * The label uses its preferred width (-1) and a 20-pixel height. The field below it at y=20
     * keeps its 400 by 21 preferred size.
     */
    private void buildUi() {

	label = new JLabel();
	input = new JTextField();
	setMinimumSize(new Dimension(405, 50));
	setPreferredSize(new Dimension(405, 50));
	setLayout(new AbsoluteLayout());

	label.setFont(new Font("Tahoma", 0, 12)); // NOI18N
	label.setText("Операция");
	add(label, new AbsoluteConstraints(0, 0, -1, 20));

	input.setFont(new Font("Tahoma", 0, 12)); // NOI18N
	input.setMinimumSize(new Dimension(400, 21));
	input.setName("OPERATION_PATTERN"); // NOI18N
	input.setPreferredSize(new Dimension(400, 21));
	add(input, new AbsoluteConstraints(0, 20, -1, -1));

    }
    private JLabel label;
    private JTextField input;

    @Override
    public int getKind() {
	// Fixed result of 1, independent of what was entered.
	return 1;
    }

    @Override
    public ToupleTwo getColumns() {
	// The header "Вариант" (variant) differs from the caption "Операция" (operation); the width
	// array holds one entry to match.
	String colnames[] = new String[]{"Вариант"};
	Integer width[] = new Integer[]{850};
	return new ToupleTwo(colnames, width);
    }
}
