/*
 * Entry form for the preoperative epicrisis: one captioned text field in a fixed 405 by 50 panel.
 * It reports kind 1 and a single table column whose header repeats the caption.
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
 * Предоперационный эпикриз
 *
 */
public class PreoperativeEpicrisisPanel extends JPanel implements ReportItem {

    public PreoperativeEpicrisisPanel() {
	buildUi();
    }

    /**
     * The panel's minimum and preferred sizes are both 405 by 50, so the absolute layout keeps the
     * label at y=0 and the field at y=20 inside it.
     */
    private void buildUi() {
	label = new JLabel();
	input = new JTextField();
	setMinimumSize(new Dimension(405, 50));
	setPreferredSize(new Dimension(405, 50));
	setLayout(new AbsoluteLayout());

	label.setFont(new Font("Tahoma", 0, 12)); // NOI18N
	label.setText("Предоперационный эпикриз");
	add(label, new AbsoluteConstraints(0, 0, -1, 20));

	input.setFont(new Font("Tahoma", 0, 12)); // NOI18N
	input.setMinimumSize(new Dimension(400, 21));
	// ITEM_NAME is shared with the premedication and recommendation panels.
	input.setName("ITEM_NAME"); // NOI18N
	input.setPreferredSize(new Dimension(400, 21));
	add(input, new AbsoluteConstraints(0, 20, -1, -1));
    }
    
    private JLabel label;
    private JTextField input;

    @Override
    public int getKind() {
	// Always 1; no check of the entered text.
	return 1;
    }
    
    @Override
    public ToupleTwo getColumns() {
	// Column header identical to the caption text, with one 850-pixel width.
	String colnames[] = new String[]{"Предоперационный эпикриз"};
	Integer width[] = new Integer[]{850};
	return new ToupleTwo(colnames, width);
    }
}
