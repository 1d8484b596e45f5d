/*
 * Unit tests that check immutable collection classes, executor factories and an options class by
 * behaviour alone. Sets are built with ImmutableSet.construct, whose first argument matches the
 * number of elements passed in each call. Results are compared against java.util collections, so
 * equality and hash codes have to agree with those classes in both directions. The list tests take
 * an ImmutableList from a set's createAsList, then slice it and check bounds at each level of
 * nesting. The executor test fills a ComponentContainer's components map by hand and expects each
 * factory to wrap exactly the executor stored under its qualifier.
 */
package app.consent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import com.google.firebase.annotations.concurrent.Background;
import com.google.firebase.annotations.concurrent.Blocking;
import com.google.firebase.annotations.concurrent.Lightweight;
import com.google.firebase.annotations.concurrent.UiThread;
import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.Qualified;

import executor.ExecutorFactory;
import signin.NoOptions;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.ListIterator;
import java.util.concurrent.Executor;

import kotlinx.coroutines.ExecutorCoroutineDispatcherImpl;

import org.junit.Test;

public class LibraryPartsTest {
    @Test
    public void setDropsDuplicatesComparesAndRefusesChanges() {
        // Five elements with two repeats: three must remain, and the toArray check further down
        // expects them in first-seen order a, b, c.
        ImmutableSet set = ImmutableSet.construct(5, "a", "b", "a", "c", "b");
        assertEquals(3, set.size());
        assertTrue(set.contains("c"));
        assertFalse(set.contains("d"));
        assertFalse(set.contains(null));
        HashSet expected = new HashSet(Arrays.asList("a", "b", "c"));
        // Equality is asserted both ways against a plain HashSet. The Set contract then requires
        // equal hash codes, which the next assert checks.
        assertEquals(expected, set);
        assertEquals(set, expected);
        assertEquals(expected.hashCode(), set.hashCode());
        assertEquals(Arrays.asList("a", "b", "c"), Arrays.asList(set.toArray()));
        assertNotEquals(set, ImmutableSet.construct(3, "a", "b", "d"));
        // Each mutator must throw rather than change the set, whatever its argument.
        assertThrows(UnsupportedOperationException.class, () -> set.add("d"));
        assertThrows(UnsupportedOperationException.class, set::clear);
        assertThrows(UnsupportedOperationException.class, () -> set.remove("a"));
    }

    @Test
    public void smallSetsAndNullElements() {
        // Two copies of x collapse to one element, and construct then returns the single-element
        // subclass.
        ImmutableSet single = ImmutableSet.construct(2, "x", "x");
        assertTrue(single instanceof SingletonImmutableSet);
        assertEquals("[x]", single.toString());
        assertEquals(new HashSet(Arrays.asList("x")), single);
        Iterator it = single.iterator();
        assertEquals("x", it.next());
        assertFalse(it.hasNext());
        assertThrows(java.util.NoSuchElementException.class, it::next);
        // An empty construct must return the shared EMPTY instance itself, so identity checks
        // against it hold.
        assertSame(RegularImmutableSet.EMPTY, ImmutableSet.construct(0));
        assertFalse(RegularImmutableSet.EMPTY.iterator().hasNext());
        // A null element is refused with its position in the message. Here the null follows a, so
        // the position is 1.
        NullPointerException e = assertThrows(NullPointerException.class, () -> ImmutableSet.construct(3, "a", null, "b"));
        assertEquals("at index 1", e.getMessage());
    }

    @Test
    public void listIndexesSlicesAndIterates() {
        // The cast assumes that four distinct elements give a RegularImmutableSet, which is the
        // type that offers createAsList here.
        ImmutableList list = ((RegularImmutableSet) ImmutableSet.construct(4, "a", "b", "c", "d")).createAsList();
        assertEquals("c", list.get(2));
        assertEquals(3, list.indexOf("d"));
        assertEquals(-1, list.lastIndexOf("z"));
        assertThrows(IndexOutOfBoundsException.class, () -> list.get(4));
        assertEquals(Arrays.asList("a", "b", "c", "d"), list);
        assertEquals(list, new LinkedList(Arrays.asList("a", "b", "c", "d")));
        assertNotEquals(list, new LinkedList(Arrays.asList("a", "b", "c")));
        assertEquals(Arrays.asList("a", "b", "c", "d").hashCode(), list.hashCode());

        // subList(1, 4) of a,b,c,d gives b,c,d. Its own indexes restart at 0, so sub.subList(1, 3)
        // yields c,d and sub.get(3) is already out of range.
        ImmutableList sub = list.subList(1, 4);
        assertEquals(Arrays.asList("b", "c", "d"), sub);
        assertEquals(Arrays.asList("c", "d"), sub.subList(1, 3));
        assertThrows(IndexOutOfBoundsException.class, () -> sub.get(3));
        // Bounds are checked against the slice's size of 3, not the parent's 4, so an end of 4 is
        // refused.
        assertThrows(IndexOutOfBoundsException.class, () -> sub.subList(2, 4));
        // A slice over the whole list returns the list itself, and an empty range returns the
        // shared EMPTY list.
        assertSame(list, list.subList(0, 4));
        assertSame(RegularImmutableList.EMPTY, list.subList(2, 2));

        // Starting at 3, the slice's end, previous() returns d at slice index 2, which leaves
        // previousIndex at 1.
        ListIterator it = sub.listIterator(3);
        assertEquals("d", it.previous());
        assertEquals(1, it.previousIndex());
        assertThrows(UnsupportedOperationException.class, it::remove);
        assertThrows(UnsupportedOperationException.class, () -> list.add("e"));
        assertThrows(UnsupportedOperationException.class, () -> list.set(0, "e"));
        assertThrows(IndexOutOfBoundsException.class, () -> list.listIterator(5));
        assertFalse(RegularImmutableList.EMPTY.iterator().hasNext());
    }

    @Test
    public void executorFactoriesHandOutTheContainersExecutors() {
        ComponentContainer container = new ComponentContainer();
        Executor[] executors = new Executor[4];
        Class[] qualifiers = {Background.class, Blocking.class, Lightweight.class, UiThread.class};
        for (int i = 0; i < 4; i++) {
            executors[i] = Runnable::run;
            container.components.put(new Qualified(qualifiers[i], Executor.class), executors[i]);
        }
        // The factories are listed in the same order as the qualifier array: background, blocking
        // and lightweight, then the scheduler factory paired with UiThread.
        List<ExecutorFactory> factories = Arrays.asList(ExecutorFactory.backgroundExecutor, ExecutorFactory.blockingExecutor, ExecutorFactory.lightweightExecutor, ExecutorFactory.schedulerExecutor);
        for (int i = 0; i < 4; i++) {
            assertSame(executors[i], ((ExecutorCoroutineDispatcherImpl) factories.get(i).create(container)).executor);
        }
        // An empty container holds no executor under the qualifier, and the factory refuses the
        // missing value with a message ending in must not be null.
        NullPointerException e = assertThrows(NullPointerException.class, () -> ExecutorFactory.backgroundExecutor.create(new ComponentContainer()));
        assertTrue(e.getMessage().endsWith("must not be null"));
    }

    @Test
    public void noOptionsInstancesAreEqual() {
        // Any NoOptions instance must equal the shared INSTANCE and hash the same, but must not
        // equal an unrelated object.
        assertEquals(NoOptions.INSTANCE, new NoOptions());
        assertEquals(NoOptions.INSTANCE.hashCode(), new NoOptions().hashCode());
        assertNotEquals(NoOptions.INSTANCE, new Object());
    }
}
