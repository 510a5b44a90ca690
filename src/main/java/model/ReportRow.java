package model;

/** One label/value row of the diagnostics report. */
public final class ReportRow {
    public final String label;
    public final String value;

    public ReportRow(String label, String value) {
        this.label = label;
        this.value = value;
    }
}
