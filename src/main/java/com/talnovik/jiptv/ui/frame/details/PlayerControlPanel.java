/*
 * Builds the player's control strip: a seek slider between elapsed-time and total-time labels,
 * above a bar of backward, play/pause, forward, subtitle and expand buttons. The button panels,
 * color triples and state flags are package-private so the per-button listener classes can read
 * and change them directly. Each listener recolors its button on hover and press and sends clicks
 * to the single PlayerControlListener. Dragging the slider records its value in position and,
 * while no seek is pending, schedules a task that later hands position to the SeekCallback. The
 * player pushes time into the view through setDuration and setPosition.
 */
package com.talnovik.jiptv.ui.frame.details;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.util.concurrent.TimeUnit;

import javax.swing.GroupLayout;
import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JSlider;
import javax.swing.LayoutStyle;
import javax.swing.SwingConstants;

public final class PlayerControlPanel extends JPanel {

    /**
     * RGB triples shared by all five button listeners: normal while the pointer is outside, hover
     * while it is over the button or after release, pressed while the button is held. The normal
     * value matches the background each button panel gets in initComponents.
     */
    final int[] normalColor = {51, 51, 51};

    final int[] pressedColor = {60, 60, 60};

    final int[] hoverColor = {55, 55, 55};

    /**
     * Starts true to match the pause image set on playIcon; PlayPauseListener flips this flag and
     * swaps the image on each click.
     */
    boolean playing = true;

    /**
     * Starts false to match the expand image on expandIcon; ExpandListener toggles the flag and
     * the image together.
     */
    boolean expanded = false;

    /**
     * Latest slider value captured during a drag. The timer task reads it when its delay ends, so
     * a seek goes to where the drag is at that moment, not where it began.
     */
    int position;

    /**
     * True from the first drag event until the scheduled seek task runs. While it is true, further
     * drag events only update position and start no more timers.
     */
    boolean seeking = false;

    /**
     * May be null. Every button listener checks before calling it, so the buttons still recolor
     * and toggle their icons with no listener attached.
     */
    PlayerControlListener controlListener;

    /**
     * When this is null, the dragged position is dropped when the timer fires, but seeking is
     * still reset.
     */
    SeekCallback seekListener;

    JPanel backwardPanel;

    JPanel forwardPanel;

    public JPanel expandPanel;

    JPanel playPanel;

    JPanel subtitlePanel;

    JLabel playIcon;

    private JLabel backwardIcon;

    private JLabel forwardIcon;

    JLabel expandIcon;

    private JLabel subtitleIcon;

    private JLabel elapsedLabel;

    private JLabel durationLabel;

    private JPanel controlBar;

    /**
     * Its maximum comes from setDuration and its value from setPosition, both in the milliseconds
     * that formatTime expects.
     */
    public JSlider slider;

    public PlayerControlPanel() {
        // initComponents must run first, because it creates the slider and every panel the
        // following lines attach listeners to.
        initComponents();

        new SeekSliderUI(this);
        // A default JSlider holds 50 in the range 0..100, so this puts the thumb at the start
        // before any duration arrives.
        slider.setValue(0);
        // Only mouse drags on the slider lead to a seek; the drag listener copies the slider value
        // into position on each drag event.
        slider.addMouseMotionListener(new SliderDragListener(this));

        // Each button panel gets its own listener, and each listener holds a reference back to
        // this panel.
        playPanel.addMouseListener(new PlayPauseListener(this));
        backwardPanel.addMouseListener(new BackwardListener(this));
        forwardPanel.addMouseListener(new ForwardListener(this));
        expandPanel.addMouseListener(new ExpandListener(this));
        subtitlePanel.addMouseListener(new SubtitleListener(this));
    }

    /**
     * Creates every child component and lays it out with nested GroupLayouts. A missing image
     * resource makes getResource return null and the ImageIcon constructor throw, which fails
     * construction of the whole panel.
     */
    @SuppressWarnings("unchecked")
    private void initComponents() {

        slider = new JSlider();
        durationLabel = new JLabel();
        elapsedLabel = new JLabel();
        controlBar = new JPanel();
        playPanel = new JPanel();
        playIcon = new JLabel();
        backwardPanel = new JPanel();
        backwardIcon = new JLabel();
        forwardPanel = new JPanel();
        forwardIcon = new JLabel();
        expandPanel = new JPanel();
        expandIcon = new JLabel();
        subtitlePanel = new JPanel();
        subtitleIcon = new JLabel();

        // The panel, slider and control bar share one dark background; the button panels use the
        // lighter value also held in normalColor.
        setBackground(new Color(37, 37, 38));

        slider.setBackground(new Color(37, 37, 38));

        durationLabel.setFont(new Font("Tahoma", 1, 12));
        durationLabel.setForeground(new Color(102, 102, 102));
        durationLabel.setHorizontalAlignment(SwingConstants.CENTER);
        // Both time labels show zero until setDuration and setPosition are first called.
        durationLabel.setText("00:00:00");

        elapsedLabel.setFont(new Font("Tahoma", 1, 12));
        elapsedLabel.setForeground(new Color(102, 102, 102));
        elapsedLabel.setHorizontalAlignment(SwingConstants.CENTER);
        elapsedLabel.setText("00:00:00");

        controlBar.setBackground(new Color(37, 37, 38));

        playPanel.setBackground(new Color(51, 51, 51));
        // The play button is 50 by 50 while the other buttons are 40 by 40; the control bar's
        // CENTER-aligned vertical group lines them up on their middles.
        playPanel.setPreferredSize(new Dimension(50, 50));

        playIcon.setBackground(new Color(73, 73, 73));
        playIcon.setHorizontalAlignment(SwingConstants.CENTER);
        playIcon.setIcon(new ImageIcon(getClass().getResource("/com/talnovik/jiptv/res/image/ic_player_pause.png")));

        GroupLayout playPanelLayout = new GroupLayout(playPanel);
        playPanel.setLayout(playPanelLayout);
        playPanelLayout.setHorizontalGroup(
                playPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(playPanelLayout.createSequentialGroup()
                .addGap(0, 0, 0)
                .addComponent(playIcon, GroupLayout.DEFAULT_SIZE, 50, Short.MAX_VALUE)
                )
        );
        playPanelLayout.setVerticalGroup(
                playPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addComponent(playIcon, GroupLayout.DEFAULT_SIZE, 50, Short.MAX_VALUE)
        );

        backwardPanel.setBackground(new Color(51, 51, 51));
        backwardPanel.setPreferredSize(new Dimension(40, 40));

        backwardIcon.setBackground(new Color(51, 51, 51));
        backwardIcon.setHorizontalAlignment(SwingConstants.CENTER);
        backwardIcon.setIcon(new ImageIcon(getClass().getResource("/com/talnovik/jiptv/res/image/ic_player_backward.png")));

        GroupLayout backwardPanelLayout = new GroupLayout(backwardPanel);
        backwardPanel.setLayout(backwardPanelLayout);
        backwardPanelLayout.setHorizontalGroup(
                backwardPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addComponent(backwardIcon, GroupLayout.DEFAULT_SIZE, 40, Short.MAX_VALUE)
        );
        backwardPanelLayout.setVerticalGroup(
                backwardPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addComponent(backwardIcon, GroupLayout.DEFAULT_SIZE, 40, Short.MAX_VALUE)
        );

        forwardPanel.setBackground(new Color(51, 51, 51));
        forwardPanel.setPreferredSize(new Dimension(40, 40));

        forwardIcon.setBackground(new Color(51, 51, 51));
        forwardIcon.setHorizontalAlignment(SwingConstants.CENTER);
        forwardIcon.setIcon(new ImageIcon(getClass().getResource("/com/talnovik/jiptv/res/image/ic_player_forward.png")));

        GroupLayout forwardPanelLayout = new GroupLayout(forwardPanel);
        forwardPanel.setLayout(forwardPanelLayout);
        forwardPanelLayout.setHorizontalGroup(
                forwardPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addComponent(forwardIcon, GroupLayout.DEFAULT_SIZE, 40, Short.MAX_VALUE)
        );
        forwardPanelLayout.setVerticalGroup(
                forwardPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addComponent(forwardIcon, GroupLayout.DEFAULT_SIZE, 40, Short.MAX_VALUE)
        );

        expandPanel.setBackground(new Color(51, 51, 51));
        expandPanel.setPreferredSize(new Dimension(40, 40));

        expandIcon.setBackground(new Color(51, 51, 51));
        expandIcon.setHorizontalAlignment(SwingConstants.CENTER);
        expandIcon.setIcon(new ImageIcon(getClass().getResource("/com/talnovik/jiptv/res/image/ic_player_expand.png")));

        GroupLayout expandPanelLayout = new GroupLayout(expandPanel);
        expandPanel.setLayout(expandPanelLayout);
        expandPanelLayout.setHorizontalGroup(
                expandPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addComponent(expandIcon, GroupLayout.DEFAULT_SIZE, 40, Short.MAX_VALUE)
        );
        expandPanelLayout.setVerticalGroup(
                expandPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addComponent(expandIcon, GroupLayout.DEFAULT_SIZE, 40, Short.MAX_VALUE)
        );

        subtitlePanel.setBackground(new Color(51, 51, 51));
        subtitlePanel.setPreferredSize(new Dimension(40, 40));

        subtitleIcon.setBackground(new Color(51, 51, 51));
        subtitleIcon.setHorizontalAlignment(SwingConstants.CENTER);
        subtitleIcon.setIcon(new ImageIcon(getClass().getResource("/com/talnovik/jiptv/res/image/ic_spu.png")));
        // Minimum, maximum and preferred size are all pinned to 40, so the icon keeps its size
        // inside the trailing group that pushes it to the right edge.
        subtitleIcon.setMaximumSize(new Dimension(40, 40));
        subtitleIcon.setMinimumSize(new Dimension(40, 40));
        subtitleIcon.setPreferredSize(new Dimension(40, 40));
        subtitleIcon.setRequestFocusEnabled(false);

        GroupLayout subtitlePanelLayout = new GroupLayout(subtitlePanel);
        subtitlePanel.setLayout(subtitlePanelLayout);
        subtitlePanelLayout.setHorizontalGroup(
                subtitlePanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(GroupLayout.Alignment.TRAILING, subtitlePanelLayout.createSequentialGroup()
                .addGap(0, 0, Short.MAX_VALUE)
                .addComponent(subtitleIcon, GroupLayout.PREFERRED_SIZE, 40, GroupLayout.PREFERRED_SIZE)
                )
        );
        subtitlePanelLayout.setVerticalGroup(
                subtitlePanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addComponent(subtitleIcon, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
        );

        GroupLayout controlBarLayout = new GroupLayout(controlBar);
        controlBar.setLayout(controlBarLayout);
        // The row runs left to right: a fixed 52-pixel indent, then backward, play and forward
        // with 2 pixels between them, then a gap that prefers 138 pixels and may grow, then
        // subtitle and expand with a related gap between them, and a container gap at the end.
        controlBarLayout.setHorizontalGroup(
                controlBarLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(controlBarLayout.createSequentialGroup()
                .addGap(52, 52, 52)
                .addComponent(backwardPanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addGap(2, 2, 2)
                .addComponent(playPanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addGap(2, 2, 2)
                .addComponent(forwardPanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED, 138, Short.MAX_VALUE)
                .addComponent(subtitlePanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(expandPanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addContainerGap()
                )
        );
        // The 10-pixel bottom gap may shrink to 0 when the bar gets less height than it prefers.
        controlBarLayout.setVerticalGroup(
                controlBarLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(controlBarLayout.createSequentialGroup()
                .addGroup(controlBarLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                .addComponent(forwardPanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addComponent(playPanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addComponent(backwardPanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addComponent(expandPanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addComponent(subtitlePanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                )
                .addGap(0, 10, Short.MAX_VALUE)
                )
        );

        GroupLayout layout = new GroupLayout(this);
        setLayout(layout);
        // The slider is fixed at 466 pixels while both time labels prefer 62 and may grow, so
        // extra width widens the labels and not the slider. The control bar is right-aligned under
        // that row.
        layout.setHorizontalGroup(
                layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(GroupLayout.Alignment.TRAILING, layout.createSequentialGroup()
                .addComponent(elapsedLabel, GroupLayout.DEFAULT_SIZE, 62, Short.MAX_VALUE)
                .addGap(17, 17, 17)
                .addComponent(slider, GroupLayout.PREFERRED_SIZE, 466, GroupLayout.PREFERRED_SIZE)
                .addGap(17, 17, 17)
                .addComponent(durationLabel, GroupLayout.DEFAULT_SIZE, 62, Short.MAX_VALUE)
                )
                .addGroup(GroupLayout.Alignment.TRAILING, layout.createSequentialGroup()
                .addGap(0, 0, Short.MAX_VALUE)
                .addComponent(controlBar, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                )
                )
                .addContainerGap()
                )
        );
        // The non-resizable parallel group gives the slider and both labels one common height. The
        // layout puts 20 pixels above that row and 10 pixels above and below the control bar.
        layout.setVerticalGroup(
                layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(layout.createSequentialGroup()
                .addGap(20, 20, 20)
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING, false)
                .addComponent(slider, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addComponent(durationLabel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addComponent(elapsedLabel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                )
                .addGap(10, 10, 10)
                .addComponent(controlBar, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addGap(10, 10, 10)
                )
        );
    }

    /**
     * Lowering the maximum below the current value makes the slider's model pull the value down.
     * For example, 5,400,000 shows as 01:30:00.
     */
    public final void setDuration(int duration) {
        slider.setMaximum(duration);
        durationLabel.setText(formatTime(duration));
    }

    /**
     * setValue fires change events but no mouse-motion events, so playback updates pushed through
     * here never start a seek. The label text comes from the argument itself.
     */
    public final void setPosition(int position) {
        slider.setValue(position);
        elapsedLabel.setText(formatTime(position));
    }

    /**
     * Replaces any earlier listener; with null, clicks only change this panel's own state.
     */
    public final void setControlListener(PlayerControlListener listener) {
        controlListener = listener;
    }

    public final void setSeekListener(SeekCallback listener) {
        seekListener = listener;
    }

    /**
     * Splits milliseconds into hours, the minutes left after whole hours, and the seconds left
     * after whole minutes. For example, 3,725,000 gives 1 hour, 62 - 60 = 2 minutes and 3725 -
     * 3720 = 5 seconds, shown as 01:02:05. Hours never wrap, and %02d only sets a minimum width,
     * so 100 hours or more prints three digits.
     */
    private static String formatTime(int duration) {

        return String.format("%02d:%02d:%02d", TimeUnit.MILLISECONDS.toHours(duration),
                TimeUnit.MILLISECONDS.toMinutes(duration) -
                        TimeUnit.HOURS.toMinutes(TimeUnit.MILLISECONDS.toHours(duration)),
                TimeUnit.MILLISECONDS.toSeconds(duration) -
                        TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(duration)));

    }

}
