/*
 * Chooses between a progress indicator with known progress and an endless spinner.
 */
package app.paint.widget.indicator;

public enum ProgressMode {
    DETERMINATE,

    INDETERMINATE
}
