package app.config.proto;

import java.util.Comparator;

public final class ScoreComparator implements Comparator {
    public static final ScoreComparator INSTANCE = new ScoreComparator();

    @Override // java.util.Comparator
    public final int compare(Object obj, Object obj2) {
        return Float.compare(((ScoredItem) obj).score, ((ScoredItem) obj2).score);
    }
}
