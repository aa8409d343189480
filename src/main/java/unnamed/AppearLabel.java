/*
 * Shows one schedule slot as a fixed-size, opaque, clickable label. Its text, icon, tooltip and
 * colour state are derived from the attached SheduleAppear. setAppear and refresh recompute all of
 * them, and setState picks the plain colour for a state code. setSelected repaints with a dark or
 * plain colour for the stored state. A refresh always ends with the unselected colours, so callers
 * that want the slot to stay highlighted call setSelected(true) after it. Clicks go to the
 * InterformListener through AppearClickListener.
 */
package unnamed;

import casehistory.entity.SheduleAppear;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.text.DateFormat;
import java.util.Date;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.border.LineBorder;

import ru.medsoftpro.util.InterformListener;

public class AppearLabel extends JLabel {
	/**
	 * Used as both the minimum and the preferred size, so every slot in a column takes the same
	 * 124x25 pixels.
	 */
	private final Dimension size = new Dimension(124, 25);
	private boolean selected = false;
        public static final Color COLOR_GREEN = new Color(20, 237, 81);
        public static final Color COLOR_RED = new Color(255, 80, 80);
        public static final Color COLOR_GREY = new Color(204, 204, 204);
        public static final Color COLOR_GREY_DARK = new Color(171, 171, 171);
        public static final Color COLOR_GREEN_DARK = new Color(0, 196, 20);
        public static final Color COLOR_RED_DARK = new Color(230, 69, 69);
        public static final Color COLOR_BLACK = Color.BLACK;
        public static final Color COLOR_WHITE = Color.WHITE;
        /**
         * Package-visible so AppearClickListener can read it at click time.
         */
        final InterformListener listener;
        private int state;
	private final Date date;
	private SheduleAppear appear;
	private final AppearancePanel2 slot;

	public AppearLabel(InterformListener listener, Date date, AppearancePanel2 slot) {
            // Runs before the fields below are assigned. This works because the click listener
            // reads listener only when a click happens, not when it is attached.
            initView();
            this.listener = listener;
            this.date = date;
            this.slot = slot;
	}
        public AppearancePanel2 getSlot() {
		return slot;
	}

	public void setAppear(SheduleAppear appear) {
		this.appear = appear;
		updateText();
	}

	public SheduleAppear getAppear() {
            return appear;
	}

	public void refresh() {
            updateText();
	}

	/**
	 * Requires appear to be set, because every branch dereferences it and its date. The icon
	 * is cleared first, so an icon set earlier does not stay on the label.
	 */
	private void updateText() {
		DateFormat format = DateFormat.getTimeInstance(DateFormat.SHORT);
		StringBuilder sb = new StringBuilder();
                setIcon(null);
                // An accepted visit always gets the ready icon. The not-appeared icon needs all
                // three: no acceptance, a time already past, and a booked person.
                if(appear.getAppearTo()!=null){
                    showReadyIcon();
                }else{
                    if(appear.getDateAppear().before(new Date()) && appear.getAppearTo()==null){
                        if(appear.getPerson()!=null){
                            showNotAppearedIcon();
                        }
                    }
                }
		// An urgent visit shows "Cito!" in place of its time. A null cito flag counts as not
		// urgent.
		if (appear.getCito() != null && appear.getCito()) {
			sb.append("Cito!").append(" ");
		} else {
			sb.append(format.format(appear.getDateAppear())).append(" ");
                }
                    
		// The state is decided in two steps: booked (103) or free (100) first, then any slot whose
		// time has passed becomes 105. For example, a booked slot at 09:00 yesterday ends grey as
		// 105, not red.
		if (appear.getPerson() != null) {
			sb.append(CaseHistoryUtil.formatPersonName(appear.getPerson()));
			setState(103);
		} else {
			setState(100);
		}
                
                if(appear.getDateAppear().before(new Date())){
                    setState(105);
                }
		setText(sb.toString());
		updateTooltip();
	}
        private void showReadyIcon() {
        setIcon(new ImageIcon(getClass().getResource("/resources/image/ready_16.png")));
    }
  private void showNotAppearedIcon() {
        setIcon(new ImageIcon(getClass().getResource("/resources/image/not_appear_16.png")));
    }

	/**
	 * The tooltip is set only when show is true; otherwise it is cleared. A
	 * dispensary line alone does not set show.
	 */
	private void updateTooltip() {
		StringBuilder sb = new StringBuilder();
		boolean show = false;
		DateFormat df = DateFormat.getDateInstance(DateFormat.MEDIUM);
		sb.append("<html>");
		if (appear.getPerson() != null) {
			sb.append(CaseHistoryUtil.formatPersonFullName(appear.getPerson()));
			sb.append(", ").append(df.format(appear.getPerson().getDateBirth())).append("г.р.");
			show = true;
		}
		if (appear.getDispensary() != null) {
			sb.append("<br/>").append("Диспансерная явка");
		}
		if (appear.getAppearTo() != null) {
			df = DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.SHORT);
			sb.append("<br/>").append("Принят: ");
			sb.append(df.format(appear.getDateAppear()));
			// The cabinet line comes from the login session, not from the visit, so it names the
			// user's own cabinet.
			LoginSession ls = LoginSession.getInstance();
			sb.append("<br/>");
			sb.append(ls.getCabinetName2());
			show = true;
		} else {
			if (appear.getDateAppear().before(new Date()) && appear.getPerson() != null) {
				sb.append("<br/>").append("Не явился на прием");
				show = true;
			}
		}
		sb.append("</html>");
		if (show) {
                    setToolTipText(sb.toString());
                } else {
                    setToolTipText(null);
                }
	}

	private void initView() {
		setMinimumSize(size);
		// Without opaque, a JLabel does not paint its background, and the state colours would not
		// show.
		setOpaque(true);
		setPreferredSize(size);
		setState(105);
		setFont(new Font("Tahoma", 0, 12));
		setText("");
		setCursor(new java.awt.Cursor(java.awt.Cursor.HAND_CURSOR));
		// Each label adds its own listener, once, while it is being built.
		addMouseListener(new AppearClickListener(this));
	}

	// 100 - free slot, 103 - booked slot, 105 - past slot
	public void setState(int state) {
		// An unknown code leaves c null. applyColors then falls back to grey, but the unknown code
		// is still stored in state.
		Color c = null;
		switch (state) {
                    case 100:
                        c = COLOR_GREEN;
                        break;
                    case 103:
                        c = COLOR_RED;
                        break;
                    case 105:
                        c = COLOR_GREY;
                        break;
		}
		applyColors(c);
		this.state = state;
	}

	private void applyColors(Color color) {
		if (color == null) {
                    color = COLOR_GREY;
                }
		setBackground(color);
		// The rounded line border uses the same colour as the background, and the inner empty
		// border adds 1px top and bottom and 2px side padding around the text.
		setBorder(BorderFactory.createCompoundBorder(new LineBorder(color, 1, true),
				BorderFactory.createEmptyBorder(1, 2, 1, 2)));
	}

	/**
	 * Unlike setState, this also sets the text colour: white on the dark shade when selected,
	 * black on the plain shade otherwise. An unknown state leaves background null, which
	 * applyColors turns into grey.
	 */
	public void setSelected(boolean b) {
		selected = b;
		Color textColor;
		Color background = null;
		if (selected) {
			textColor = COLOR_WHITE;
			switch (state) {
                                case 100:
                                        background = COLOR_GREEN_DARK;
                                        break;
                                case 103:
                                        background = COLOR_RED_DARK;
                                        break;
                                case 105:
                                        background = COLOR_GREY_DARK;
                                        break;
			}
		} else {
			textColor = COLOR_BLACK;
			switch (state) {
                                case 100:
                                        background = COLOR_GREEN;
                                        break;
                                case 103:
                                        background = COLOR_RED;
                                        break;
                                case 105:
                                        background = COLOR_GREY;
                                        break;
			}
		}
		applyColors(background);
		setForeground(textColor);
	}

	public boolean isSelected() {
		return selected;
	}

	public int getState() {
		return state;
	}
}
