/*
 * Entry form for a manipulation name: a caption over one text field named MANIPULATION_NAME inside
 * a fixed 405 by 50 panel. getKind always yields 1, and getColumns describes a single 850-pixel
 * column.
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
 * Название манипуляции
 *
 */
public class ManipulationNamePanel extends JPanel implements ReportItem {

    public ManipulationNamePanel() {
	buildUi();
    }

    /**
     * Both children are created before being added with constraints. The field sits at y=20,
     * directly under the 20-pixel label, and -1 keeps its preferred size.
     */
    private void buildUi() {

	label = new JLabel();
	input = new JTextField();
	setMinimumSize(new Dimension(405, 50));
	setPreferredSize(new Dimension(405, 50));
	setLayout(new AbsoluteLayout());

	label.setFont(new Font("Tahoma", 0, 12)); // NOI18N
	label.setText("Название манипуляции");
	add(label, new AbsoluteConstraints(0, 0, -1, 20));

	input.setFont(new Font("Tahoma", 0, 12)); // NOI18N
	input.setMinimumSize(new Dimension(400, 21));
	input.setName("MANIPULATION_NAME"); // NOI18N
	input.setPreferredSize(new Dimension(400, 21));
	add(input, new AbsoluteConstraints(0, 20, -1, -1));

    }
    private JLabel label;
    private JTextField input;

    @Override
    public int getKind() {
	// No validation is done here; every call returns 1, whatever the field holds.
	return 1;
    }

    @Override
    public ToupleTwo getColumns() {
	String colnames[] = new String[]{"Название манипуляции"};
	// One width entry pairs with the one column name; the arrays must stay the same length.
	Integer width[] = new Integer[]{850};
	return new ToupleTwo(colnames, width);
    }
}
