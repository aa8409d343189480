/*
 * Premedication entry: a caption above one text field, laid out absolutely in a 405 by 50 panel.
 * It reports kind 1 and a single-column table description.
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
 * Премедикация
 *
 */
public class MedicationPanel extends JPanel implements ReportItem {

    public MedicationPanel() {
	buildUi();
    }

    private void buildUi() {
	label = new JLabel();
	input = new JTextField();
	setMinimumSize(new Dimension(405, 50));
	setPreferredSize(new Dimension(405, 50));
	setLayout(new AbsoluteLayout());

	label.setFont(new Font("Tahoma", 0, 12)); // NOI18N
	label.setText("Премедикация");
	add(label, new AbsoluteConstraints(0, 0, -1, 20));

	input.setFont(new Font("Tahoma", 0, 12)); // NOI18N
	input.setMinimumSize(new Dimension(400, 21));
	// The component name ITEM_NAME is also used by the preoperative-epicrisis and recommendation
	// panels, so the name alone does not tell these fields apart.
	input.setName("ITEM_NAME"); // NOI18N
	input.setPreferredSize(new Dimension(400, 21));
	add(input, new AbsoluteConstraints(0, 20, -1, -1));

    }
    private JLabel label;
    private JTextField input;

    @Override
    public int getKind() {
	// Returns 1 unconditionally, even when the field is empty.
	return 1;
    }

    @Override
    public ToupleTwo getColumns() {
	String colnames[] = new String[]{"Премедикация"};
	// A single 850-pixel column matches the one name given above.
	Integer width[] = new Integer[]{850};
	return new ToupleTwo(colnames, width);
    }
}
