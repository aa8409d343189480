/*
 * Entry form for recommendations: a caption above one text field in a fixed 405 by 50 panel. It
 * reports kind 1 and describes a single 850-pixel table column.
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
 * Описывает рекомендации
 *
 */
public class RecommendationPanel extends JPanel implements ReportItem {

    public RecommendationPanel() {
	buildUi();
    }

    /**
     * The caption is placed at y=0 and the field at y=20, each sized by preferred size except
     * where the constraints fix it.
     */
    private void buildUi() {
	label = new JLabel();
	input = new JTextField();
	setMinimumSize(new Dimension(405, 50));
	setPreferredSize(new Dimension(405, 50));
	setLayout(new AbsoluteLayout());

	label.setFont(new Font("Tahoma", 0, 12)); // NOI18N
	label.setText("Рекомендации");
	// The label width is fixed at 110 pixels rather than taken from its preferred size.
	add(label, new AbsoluteConstraints(0, 0, 110, 20));

	input.setFont(new Font("Tahoma", 0, 12)); // NOI18N
	input.setMinimumSize(new Dimension(400, 21));
	input.setName("ITEM_NAME"); // NOI18N
	input.setPreferredSize(new Dimension(400, 21));
	add(input, new AbsoluteConstraints(0, 20, -1, -1));
    }
    private JLabel label;
    private JTextField input;

    @Override
    public int getKind() {
	// Returns 1 every time, whatever the field holds.
	return 1;
    }

    @Override
    public ToupleTwo getColumns() {
	String colnames[] = new String[]{"Рекомендации"};
	// One width entry matches the single column name "Рекомендации" (recommendations).
	Integer width[] = new Integer[]{850};
	return new ToupleTwo(colnames, width);
    }
}
