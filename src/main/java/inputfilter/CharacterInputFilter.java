package inputfilter;

import android.text.InputFilter;
import android.text.Spanned;

/** Accepts only letters and digits; any other typed or pasted char is dropped. */
public class CharacterInputFilter implements InputFilter {
    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        StringBuilder kept = new StringBuilder();
        for (int i = start; i < end; i++) {
            char c = source.charAt(i);
            if (Character.isLetterOrDigit(c)) kept.append(c);
        }
        return kept.length() == end - start ? null : kept;
    }
}
