package unnamed;

import javax.swing.SwingWorker;

/**
 * Loads the reference lists of a ReferencesDialog in the background, so that the modal dialog can
 * be shown at once.
 */
class ReferenceLoadTask extends SwingWorker {

	final ReferencesDialog owner;

	ReferenceLoadTask(ReferencesDialog owner) {
		this.owner = owner;
	}

	/**
	 * The DAO session is closed once all lists are read, or when reading them fails.
	 */
	@Override
	protected Object doInBackground() {
		try {
			owner.loadSettings();
		} finally {
			HospitalDao.closeSession();
		}
		return Integer.valueOf(0);
	}

	/** The lists were filled while the dialog showed: it is laid out again. */
	@Override
	protected void done() {
		owner.validate();
		owner.repaint();
	}
}
