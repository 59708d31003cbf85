package serial;

import java.io.DataOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.Vector;

import com.garlevel.diamond.view.Bubble;

/**
 * Writes a Vector of Bubbles as tagged data: a tag, then for a Vector its size and elements, for
 * a Bubble its count.
 */
public final class ObjectWriter {

    public static void write(OutputStream out, Object o, ObjectSchema schema) throws IOException {
        DataOutputStream data = new DataOutputStream(out);
        data.writeByte(schema.tagOf(o));
        if (o instanceof Vector) {
            Vector v = (Vector) o;
            data.writeInt(v.size());
            for (int i = 0; i < v.size(); i++) {
                write(data, v.elementAt(i), schema);
            }
        } else {
            data.writeByte(((Bubble) o).getCount());
        }
        data.flush();
    }
}
