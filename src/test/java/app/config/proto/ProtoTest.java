/*
 * Checks the config message classes through their public entry points: CacheSettings' answer to
 * each dispatch number, its static setters and flags, PairProvider's pairing, ScoreComparator's
 * order and ValidatorFilter's accepted range. A reflective helper reads the private fields that
 * the setters write.
 */
package app.config.proto;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ProtoTest {
    /**
     * Reads a declared, possibly private, field of the object's own class by name; inherited
     * fields are not found this way.
     */
    public static Object field(Object object, String name) throws Exception {
        Field field = object.getClass().getDeclaredField(name);
        field.setAccessible(true);
        return field.get(object);
    }

    @Test
    public void cacheSettingsAnswersEachDispatchMethod() {
        CacheSettings settings = CacheSettings.getDefaultInstance();
        assertSame(settings, GeneratedMessage.defaultInstances.get(CacheSettings.class));
        // Dispatch numbers: 1 returns the byte 1, 3 the layout info, 4 a fresh instance, 5 a
        // builder and 6 the registered default instance, while 2 and 7 return null.
        assertEquals((byte) 1, settings.dispatch(1, null, null));
        RawMessageInfo info = (RawMessageInfo) settings.dispatch(3, null, null);
        assertSame(settings, info.defaultInstance);
        // The layout's eighth object must be the very validator instance from ValidatorDefaults.
        assertSame(ValidatorDefaults.VALIDATOR, info.objects[7]);
        assertNotSame(settings, settings.dispatch(4, null, null));
        assertTrue(settings.dispatch(4, null, null) instanceof CacheSettings);
        assertTrue(settings.dispatch(5, null, null) instanceof CacheSettingsBuilder);
        assertSame(settings, settings.dispatch(6, null, null));
        assertNull(settings.dispatch(2, null, null));
        assertNull(settings.dispatch(7, null, null));
    }

    @Test
    public void cacheSettingsSettersMarkTheirFieldsAndAPolicyMustBeGiven() throws Exception {
        // The setters act on a fresh instance from dispatch 4 rather than on the registered
        // default.
        CacheSettings settings = (CacheSettings) CacheSettings.getDefaultInstance().dispatch(4, null, null);
        CacheSettings.setName(settings, "images");
        CacheSettings.setPolicy(settings, CachePolicy.DISK);
        assertEquals("images", field(settings, "name"));
        assertEquals(CachePolicy.DISK, field(settings, "policy"));
        // Setting name and then policy leaves flags at 9.
        assertEquals(9, field(settings, "flags"));
        // A null policy is rejected with a NullPointerException.
        assertThrows(NullPointerException.class, () -> CacheSettings.setPolicy(settings, null));
    }

    @Test
    public void pairProviderPairsTheClockWithTheSharedExecutor() {
        Clock clock = new Clock() { };
        // The second supplier returns null, yet the pair's second value is still the shared
        // executor.
        ValueHolder<?, ?> pair = (ValueHolder<?, ?>) new PairProvider(() -> clock, () -> null).get();
        assertSame(clock, pair.first);
        assertSame(ExecutorHolder.EXECUTOR, pair.second);
    }

    @Test
    public void scoreComparatorOrdersByAscendingScore() {
        List<ScoredItem> items = new ArrayList<>();
        for (float score : new float[]{3, -1, Float.NaN, 2}) {
            ScoredItem item = new ScoredItem();
            item.score = score;
            items.add(item);
        }
        items.sort(ScoreComparator.INSTANCE);
        float[] scores = new float[4];
        for (int i = 0; i < 4; i++) {
            scores[i] = items.get(i).score;
        }
        // NaN sorts after every number, which is the order Float.compare gives it.
        assertTrue(Arrays.equals(new float[]{-1, 2, 3, Float.NaN}, scores));
    }

    @Test
    public void validatorFilterKnowsOnlyThePolicyNumbers() {
        assertTrue(ValidatorFilter.INSTANCE.isKnown(CachePolicy.DISK.ordinal()));
        // values().length is one past the last ordinal, so it and -1 lie just outside the accepted
        // range.
        assertFalse(ValidatorFilter.INSTANCE.isKnown(CachePolicy.values().length));
        assertFalse(ValidatorFilter.INSTANCE.isKnown(-1));
    }
}
