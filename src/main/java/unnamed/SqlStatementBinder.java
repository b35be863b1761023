package unnamed;

import java.io.Closeable;

/** Binds values to parameters in a statement. */
public interface SqlStatementBinder extends Closeable {
  /** Binds the value at {@code pos} to {@code value}. */
  void bindString(int pos, String value);

  /** Binds the value at {@code pos} to {@code value}. */
  void bindDouble(int pos, double value);

  /** Binds the value at {@code pos} to {@code value}. */
  void bindLong(int pos, long value);

  /** Binds the value at {@code pos} to {@code value}. */
  void bindBlob(int pos, byte[] value);

  /** Binds the value at {@code pos} to {@code NULL}. */
  void bindNull(int pos);
}
