package serial;

import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Vector;

import com.garlevel.diamond.view.Bubble;

/**
 * Reads what ObjectWriter wrote: a tag, then for a Vector its size and elements, for a Bubble its
 * count.
 */
public final class ObjectReader {

    public static Object read(InputStream in, ObjectSchema schema) throws IOException {
        DataInputStream data = new DataInputStream(in);
        if (schema.typeOf(data.readByte()) == Vector.class) {
            int size = data.readInt();
            Vector v = new Vector(size);
            for (int i = 0; i < size; i++) {
                v.addElement(read(data, schema));
            }
            return v;
        }
        Bubble b = new Bubble();
        b.setCount(data.readByte());
        return b;
    }
}
