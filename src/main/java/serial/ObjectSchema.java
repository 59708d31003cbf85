package serial;

import java.io.IOException;
import java.util.Vector;

import com.garlevel.diamond.view.Bubble;

/**
 * The type tags of a stream: an object's tag is the index of its type.
 */
public final class ObjectSchema {

    private Class[] types;

    private ObjectSchema(Class[] types) {
        this.types = types;
    }

    /**
     * Tag 0 is a Vector, tag 1 a Bubble.
     */
    public static ObjectSchema defaultSchema() {
        return new ObjectSchema(new Class[] {Vector.class, Bubble.class});
    }

    final int tagOf(Object o) throws IOException {
        for (int i = 0; i < types.length; i++) {
            if (types[i].isInstance(o)) {
                return i;
            }
        }
        throw new IOException("no tag for " + o);
    }

    final Class typeOf(int tag) throws IOException {
        if (tag < 0 || tag >= types.length) {
            throw new IOException("unknown tag " + tag);
        }
        return types[tag];
    }
}
