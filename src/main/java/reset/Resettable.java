package reset;

/**
 * Something that can be rebuilt in place, dropping the state it holds.
 */
public interface Resettable {

    void reset();
}
