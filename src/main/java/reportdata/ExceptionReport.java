package reportdata;

import java.util.List;

/** The ad event counts Reporter uploads: one entry per event code. */
public final class ExceptionReport {
    public final List<Entry> entries;

    public ExceptionReport(List<Entry> entries) {
        this.entries = entries;
    }

    public static final class Entry {
        public final int code;
        public final int count;

        public Entry(int code, int count) {
            this.code = code;
            this.count = count;
        }

        public int getCode() { return code; }
    }
}
