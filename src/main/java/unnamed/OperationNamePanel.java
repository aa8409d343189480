/*
 * Entry form for an operation name: one captioned text field in a fixed 405 by 50 panel. It
 * reports kind 1 and a single table column whose header is shorter than the caption.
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
 * Название операции
 *
 */
public class OperationNamePanel extends JPanel implements ReportItem {

    public OperationNamePanel() {
	buildUi();
    }

    /**
     * The caption takes y=0 to 20 and the 400-pixel field starts at y=20, leaving a 5-pixel margin
     * inside the 405-pixel panel width.
     */
    private void buildUi() {

	label = new JLabel();
	input = new JTextField();
	setMinimumSize(new Dimension(405, 50));
	setPreferredSize(new Dimension(405, 50));
	setLayout(new AbsoluteLayout());

	label.setFont(new Font("Tahoma", 0, 12)); // NOI18N
	label.setText("Название операции");
	add(label, new AbsoluteConstraints(0, 0, -1, 20));

	input.setFont(new Font("Tahoma", 0, 12)); // NOI18N
	input.setMinimumSize(new Dimension(400, 21));
	input.setName("OPERATION_NAME"); // NOI18N
	input.setPreferredSize(new Dimension(400, 21));
	add(input, new AbsoluteConstraints(0, 20, -1, -1));

    }
    private JLabel label;
    private JTextField input;

    @Override
    public int getKind() {
	// Always 1; the panel performs no input check.
	return 1;
    }

    @Override
    public ToupleTwo getColumns() {
	// The column header is only "Название" (name), while the on-screen caption reads "Название
	// операции" (operation name).
	String colnames[] = new String[]{"Название"};
	Integer width[] = new Integer[]{850};
	return new ToupleTwo(colnames, width);
    }
}
