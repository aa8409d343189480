/*
 * Replaces the owner's reason text with the fixed prefix "Учитывая " followed by
 * reasonListLoader's getItemsCsv output; the data argument is ignored.
 */
package unnamed;

import ru.medsoftpro.util.InterformListener;

class ReadingStatusHandler implements InterformListener {

	final DisabilityNotePanel owner;

	ReadingStatusHandler(final DisabilityNotePanel owner$) {
		owner = owner$;
	}

	@Override
	public void action(Object data) {
		StringBuilder str = new StringBuilder();
		str.append("Учитывая ");
		str.append(owner.reasonListLoader.getItemsCsv());
		owner.reasonTextArea.setText(str.toString());
	}

}
