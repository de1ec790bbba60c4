package torrevo;

import com.google.crypto.tink.shaded.protobuf.k_2;
import com.google.crypto.tink.shaded.protobuf.x_2;

/**
 * A key as a keyset stores it: the key type's URL, the serialized key and its material type.
 */
public final class KeyDataProto {
    public String typeUrl = "";
    public k_2 value;
    public MaterialType materialType = MaterialType.UNKNOWN_KEYMATERIAL;

    public static x_2 newBuilder() {
        return new x_2(new KeyDataProto());
    }

    public static void setTypeUrl(KeyDataProto key, String typeUrl) {
        typeUrl.getClass();
        key.typeUrl = typeUrl;
    }

    public static void setValue(KeyDataProto key, k_2 value) {
        value.getClass();
        key.value = value;
    }

    public static void setMaterialType(KeyDataProto key, MaterialType materialType) {
        key.materialType = materialType;
    }
}
