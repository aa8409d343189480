/*
 * Entry form for one local-status item: a caption above a single text field in a fixed 405 by 50
 * panel. It reports kind 1 and a one-column table layout.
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
 * Описывает пункты местного статуса
 *
 */
public class LocalItemPanel extends JPanel implements ReportItem {

    public LocalItemPanel() {
	buildUi();
    }

    /**
     * The label at y=0, 20 pixels high, and the field at y=20, 21 pixels high, together fit inside
     * the 50-pixel panel height.
     */
    private void buildUi() {
	label = new JLabel();
	input = new JTextField();
	setMinimumSize(new Dimension(405, 50));
	setPreferredSize(new Dimension(405, 50));
	setLayout(new AbsoluteLayout());

	label.setFont(new Font("Tahoma", 0, 12)); // NOI18N
	label.setText("Пункты местного статуса");
	add(label, new AbsoluteConstraints(0, 0, -1, 20));

	input.setFont(new Font("Tahoma", 0, 12)); // NOI18N
	input.setMinimumSize(new Dimension(400, 21));
	input.setName("LOCAL_ITEM"); // NOI18N
	input.setPreferredSize(new Dimension(400, 21));
	add(input, new AbsoluteConstraints(0, 20, -1, -1));
    }
    private JLabel label;
    private JTextField input;

    @Override
    public int getKind() {
	// Constant 1, the same code the insurer dialog returns for valid input; nothing in the field
	// is checked.
	return 1;
    }

    @Override
    public ToupleTwo getColumns() {
	String colnames[] = new String[]{"Пункт"};
	// One width entry, matching the single column name, set to 850 pixels.
	Integer width[] = new Integer[]{850};
	return new ToupleTwo(colnames, width);
    }
}
