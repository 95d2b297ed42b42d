package app.config.proto;

import java.util.Comparator;

/**
 * Orders ScoredItem objects by ascending score, through one shared instance.
 */
public final class ScoreComparator implements Comparator<ScoredItem> {
    public static final ScoreComparator INSTANCE = new ScoreComparator();

    @Override
    public final int compare(ScoredItem item, ScoredItem item2) {
        // Float.compare ranks NaN above every value and -0.0 below 0.0.
        return Float.compare(item.score, item2.score);
    }
}
