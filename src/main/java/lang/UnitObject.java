package lang;

/** The one "no value" object that actions hand back. */
public final class UnitObject {
    public static final UnitObject INSTANCE = new UnitObject();
    public static final UnitObject instance = INSTANCE;

    private UnitObject() {
    }
}
