package activity;

/**
 * Marks a screen that is only a passing stand-in (for example a transparent jump page): the
 * ActivityStack neither tracks it nor lets it become the top activity.
 */
public interface PseudoActivity {
}
