package inputfilter;

import android.text.InputFilter;

/** Caps the text at the given number of chars (the platform's length filter). */
public class LengthInputFilter extends InputFilter.LengthFilter {
    public LengthInputFilter(int max) {
        super(max);
    }
}
