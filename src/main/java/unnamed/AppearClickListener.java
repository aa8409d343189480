/*
 * Reports each mouse click on an AppearLabel to that label's listener, as a ToupleTwo holding code
 * 12 and the label itself.
 */
package unnamed;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import ru.medsoftpro.util.ToupleTwo;

public class AppearClickListener extends MouseAdapter {
	final AppearLabel owner;

	public AppearClickListener(AppearLabel aThis) {
		super();
		this.owner = aThis;
	}

	@Override
	public void mouseClicked(MouseEvent e) {
			owner.listener.action(new ToupleTwo(12,owner));
	}
}
