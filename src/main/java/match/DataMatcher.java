package match;

/**
 * Data that can be filtered by a search query of type K: {@link #dataMatch} tells whether it
 * matches and keeps the match (for example the highlighted text, of type V) for
 * {@link #getMatchResult}.
 */
public interface DataMatcher<K, V> {

    boolean dataMatch(K query);

    Object getMatchResult();
}
