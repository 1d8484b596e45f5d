package app.parcel;

import android.accounts.Account;
import android.app.PendingIntent;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.api.Status;

import java.util.ArrayList;

import connection.FeatureInfo;
import connection.ResolutionResult;
import connection.SignInInfo;
import connection.SignInRequest;
import connection.TokenRequest;
import display.DisplayOptions;
import holders.BinderHolder;
import holders.IntentHolder;
import pairs.KeyValuePair;
import pairs.NamedCount;
import records.BundleHolder;
import records.ChannelInfo;
import records.ConfigSnapshot;
import records.EventRecord;
import records.MetricValue;
import records.PayloadHolder;
import records.SubscriptionRecord;
import result.ActivityResult;
import safeparcel.SafeParcelReader;
import safeparcel.SafeParcelWriter;
import service.AccountRequest;
import service.ClientSettings;
import service.FlagSet;
import service.ItemList;
import service.ProgressRecord;
import service.ResolveRequest;
import service.ResultWrapper;
import service.ValidationOptions;

public final class ParcelCreator implements Parcelable.Creator {
    // Selects which parcelable class this creator reads and allocates
    public final int type;

    public ParcelCreator(int type) {
        this.type = type;
    }

    @Override
    public final Object createFromParcel(Parcel in) {
        switch (type) {
            case 0: {
                int saved = SafeParcelReader.validateObjectHeader(in);
                String k = null;
                int v = 0;
                while (in.dataPosition() < saved) {
                    int header = in.readInt();
                    int fieldId = (char) header;
                    switch (fieldId) {
                        case '\u0002':
                            v = SafeParcelReader.readInt(in, header);
                            break;
                        case '\u0001':
                            k = SafeParcelReader.createString(in, header);
                            break;
                        default:
                            SafeParcelReader.skipUnknownField(in, header);
                            break;
                    }
                }
                SafeParcelReader.ensureAtEnd(in, saved);
                return new StringIntPair(k, v);
            }
            case 1: {
                int saved = SafeParcelReader.validateObjectHeader(in);
                String k = null;
                boolean flag1 = false;
                float f = 0.0f;
                boolean flag2 = false;
                boolean flag3 = false;
                boolean flag4 = false;
                int v = 0;
                boolean flag5 = false;
                boolean flag6 = false;
                while (in.dataPosition() < saved) {
                    int header = in.readInt();
                    switch ((char) header) {
                        case '\u0002':
                            flag1 = SafeParcelReader.readBoolean(in, header);
                            break;
                        case '\u0003':
                            flag2 = SafeParcelReader.readBoolean(in, header);
                            break;
                        case '\u0004':
                            k = SafeParcelReader.createString(in, header);
                            break;
                        case '\u0005':
                            flag3 = SafeParcelReader.readBoolean(in, header);
                            break;
                        case '\u0006':
                            SafeParcelReader.validateSize(in, header, 4);
                            f = in.readFloat();
                            break;
                        case '\u0007':
                            v = SafeParcelReader.readInt(in, header);
                            break;
                        case '\b':
                            flag4 = SafeParcelReader.readBoolean(in, header);
                            break;
                        case '\t':
                            flag5 = SafeParcelReader.readBoolean(in, header);
                            break;
                        case '\n':
                            flag6 = SafeParcelReader.readBoolean(in, header);
                            break;
                        default:
                            SafeParcelReader.skipUnknownField(in, header);
                            break;
                    }
                }
                SafeParcelReader.ensureAtEnd(in, saved);
                return new DisplayOptions(flag1, flag2, k, flag3, f, v, flag4, flag5, flag6);
            }
            case 2: {
                int saved = SafeParcelReader.validateObjectHeader(in);
                String k = null;
                String v = null;
                while (in.dataPosition() < saved) {
                    int header = in.readInt();
                    int fieldId = (char) header;
                    if (fieldId == '\u0001') {
                        k = SafeParcelReader.createString(in, header);
                    } else if (fieldId == '\u0002') {
                        v = SafeParcelReader.createString(in, header);
                    } else {
                        SafeParcelReader.skipUnknownField(in, header);
                    }
                }
                SafeParcelReader.ensureAtEnd(in, saved);
                return new KeyValuePair(k, v);
            }
            case 3: {
                int saved = SafeParcelReader.validateObjectHeader(in);
                int count = 0;
                String name = null;
                while (in.dataPosition() < saved) {
                    int header = in.readInt();
                    int fieldId = (char) header;
                    if (fieldId == '\u0001') {
                        name = SafeParcelReader.createString(in, header);
                    } else if (fieldId == '\u0002') {
                        count = SafeParcelReader.readInt(in, header);
                    } else {
                        SafeParcelReader.skipUnknownField(in, header);
                    }
                }
                SafeParcelReader.ensureAtEnd(in, saved);
                return new NamedCount(name, count);
            }
            case 4: {
                int saved = SafeParcelReader.validateObjectHeader(in);
                int version = 0;
                String field2 = null, field3 = null, field4 = null,
                        field5 = null, field9 = null, field11 = null, field12 = null;
                long field8 = 0L;
                Uri avatarUri = null;
                ArrayList field10 = null;
                String idToken = null;
                while (in.dataPosition() < saved) {
                    int header = in.readInt();
                    switch ((char) header) {
                        case '\u0001':
                            version = SafeParcelReader.readInt(in, header);
                            break;
                        case '\u0002':
                            field2 = SafeParcelReader.createString(in, header);
                            break;
                        case '\u0003':
                            field3 = SafeParcelReader.createString(in, header);
                            break;
                        case '\u0004':
                            field4 = SafeParcelReader.createString(in, header);
                            break;
                        case '\u0005':
                            field5 = SafeParcelReader.createString(in, header);
                            break;
                        case '\u0006':
                            avatarUri = (Uri) SafeParcelReader.createParcelable(in, header, Uri.CREATOR);
                            break;
                        case '\u0007':
                            idToken = SafeParcelReader.createString(in, header);
                            break;
                        case '\b':
                            field8 = SafeParcelReader.readLong(in, header);
                            break;
                        case '\t':
                            field9 = SafeParcelReader.createString(in, header);
                            break;
                        case '\n': {
                            int scopesSize = SafeParcelReader.readSize(in, header);
                            int scopesStart = in.dataPosition();
                            if (scopesSize == 0) {
                                field10 = null;
                            } else {
                                field10 = in.createTypedArrayList(Scope.CREATOR);
                                in.setDataPosition(scopesStart + scopesSize);
                            }
                            break;
                        }
                        case '\u000b':
                            field11 = SafeParcelReader.createString(in, header);
                            break;
                        case '\f':
                            field12 = SafeParcelReader.createString(in, header);
                            break;
                        default:
                            SafeParcelReader.skipUnknownField(in, header);
                            break;
                    }
                }
                SafeParcelReader.ensureAtEnd(in, saved);
                return new GoogleSignInAccount(version, field2, field3, field4, field5,
                        avatarUri, idToken, field8, field9, field10, field11, field12);
            }
            case 5: {
                int saved = SafeParcelReader.validateObjectHeader(in);
                Intent intent = null;
                while (in.dataPosition() < saved) {
                    int header = in.readInt();
                    int fieldId = (char) header;
                    if (fieldId == '\u0001') {
                        intent = (Intent) SafeParcelReader.createParcelable(in, header, Intent.CREATOR);
                    } else {
                        SafeParcelReader.skipUnknownField(in, header);
                    }
                }
                SafeParcelReader.ensureAtEnd(in, saved);
                return new IntentHolder(intent);
            }
            case 6: {
                IBinder binder = in.readStrongBinder();
                return new BinderHolder(binder);
            }
            case 7: {
                int saved = SafeParcelReader.validateObjectHeader(in);
                int v = 0;
                String k = null;
                while (in.dataPosition() < saved) {
                    int header = in.readInt();
                    int fieldId = (char) header;
                    if (fieldId == '\u0001') {
                        v = SafeParcelReader.readInt(in, header);
                    } else if (fieldId == '\u0002') {
                        k = SafeParcelReader.createString(in, header);
                    } else {
                        SafeParcelReader.skipUnknownField(in, header);
                    }
                }
                SafeParcelReader.ensureAtEnd(in, saved);
                return new Scope(k, v);
            }
            case 8: {
                int saved = SafeParcelReader.validateObjectHeader(in);
                PendingIntent intent = null;
                ResolutionResult resolution = null;
                String k = null;
                int v1 = 0, v2 = 0;
                while (in.dataPosition() < saved) {
                    int header = in.readInt();
                    int fieldId = (char) header;
                    if (fieldId == '\u0001') {
                        v1 = SafeParcelReader.readInt(in, header);
                    } else if (fieldId == '\u0002') {
                        k = SafeParcelReader.createString(in, header);
                    } else if (fieldId == '\u0003') {
                        intent = (PendingIntent) SafeParcelReader.createParcelable(in, header, PendingIntent.CREATOR);
                    } else if (fieldId == '\u0004') {
                        resolution = (ResolutionResult) SafeParcelReader.createParcelable(in, header, ResolutionResult.CREATOR);
                    } else if (fieldId == '\u03e8') {
                        v2 = SafeParcelReader.readInt(in, header);
                    } else {
                        SafeParcelReader.skipUnknownField(in, header);
                    }
                }
                SafeParcelReader.ensureAtEnd(in, saved);
                return new Status(v2, v1, k, intent, resolution);
            }
            case 9: {
                int saved = SafeParcelReader.validateObjectHeader(in);
                int v = 0;
                ArrayList list = null;
                while (in.dataPosition() < saved) {
                    int header = in.readInt();
                    int fieldId = (char) header;
                    if (fieldId == '\u0001') {
                        v = SafeParcelReader.readInt(in, header);
                    } else if (fieldId == '\u0002') {
                        int size = SafeParcelReader.readSize(in, header);
                        int pos = in.dataPosition();
                        if (size == 0) {
                            list = null;
                        } else {
                            list = in.createTypedArrayList(ProgressRecord.CREATOR);
                            in.setDataPosition(pos + size);
                        }
                    } else {
                        SafeParcelReader.skipUnknownField(in, header);
                    }
                }
                SafeParcelReader.ensureAtEnd(in, saved);
                return new ItemList(v, list);
            }
            case 10: {
                int saved = SafeParcelReader.validateObjectHeader(in);
                long field4 = 0L, field5 = 0L;
                String k = null, field7 = null;
                int v1 = 0, n = 0, pid2 = 0, tid2 = 0, flags = -1;
                while (in.dataPosition() < saved) {
                    int header = in.readInt();
                    switch ((char) header) {
                        case '\u0001':
                            v1 = SafeParcelReader.readInt(in, header);
                            break;
                        case '\u0002':
                            n = SafeParcelReader.readInt(in, header);
                            break;
                        case '\u0003':
                            pid2 = SafeParcelReader.readInt(in, header);
                            break;
                        case '\u0004':
                            field4 = SafeParcelReader.readLong(in, header);
                            break;
                        case '\u0005':
                            field5 = SafeParcelReader.readLong(in, header);
                            break;
                        case '\u0006':
                            k = SafeParcelReader.createString(in, header);
                            break;
                        case '\u0007':
                            field7 = SafeParcelReader.createString(in, header);
                            break;
                        case '\b':
                            tid2 = SafeParcelReader.readInt(in, header);
                            break;
                        case '\t':
                            flags = SafeParcelReader.readInt(in, header);
                            break;
                        default:
                            SafeParcelReader.skipUnknownField(in, header);
                            break;
                    }
                }
                SafeParcelReader.ensureAtEnd(in, saved);
                return new ProgressRecord(v1, n, pid2, field4, field5, k, field7, tid2, flags);
            }
            case 11: {
                int saved = SafeParcelReader.validateObjectHeader(in);
                GoogleSignInAccount account = null;
                int v = 0;
                int v2 = 0;
                Account acct = null;
                while (in.dataPosition() < saved) {
                    int header = in.readInt();
                    int fieldId = (char) header;
                    if (fieldId == '\u0001') {
                        v = SafeParcelReader.readInt(in, header);
                    } else if (fieldId == '\u0002') {
                        acct = (Account) SafeParcelReader.createParcelable(in, header, Account.CREATOR);
                    } else if (fieldId == '\u0003') {
                        v2 = SafeParcelReader.readInt(in, header);
                    } else if (fieldId == '\u0004') {
                        account = (GoogleSignInAccount) SafeParcelReader.createParcelable(in, header, GoogleSignInAccount.CREATOR);
                    } else {
                        SafeParcelReader.skipUnknownField(in, header);
                    }
                }
                SafeParcelReader.ensureAtEnd(in, saved);
                return new AccountRequest(v, acct, v2, account);
            }
            case 12: {
                int saved = SafeParcelReader.validateObjectHeader(in);
                IBinder binder = null;
                ResolutionResult resolution = null;
                int v = 0;
                boolean flag1 = false, flag2 = false;
                while (in.dataPosition() < saved) {
                    int header = in.readInt();
                    int fieldId = (char) header;
                    if (fieldId == '\u0001') {
                        v = SafeParcelReader.readInt(in, header);
                    } else if (fieldId == '\u0002') {
                        binder = SafeParcelReader.readIBinder(in, header);
                    } else if (fieldId == '\u0003') {
                        resolution = (ResolutionResult) SafeParcelReader.createParcelable(in, header, ResolutionResult.CREATOR);
                    } else if (fieldId == '\u0004') {
                        flag1 = SafeParcelReader.readBoolean(in, header);
                    } else if (fieldId == '\u0005') {
                        flag2 = SafeParcelReader.readBoolean(in, header);
                    } else {
                        SafeParcelReader.skipUnknownField(in, header);
                    }
                }
                SafeParcelReader.ensureAtEnd(in, saved);
                return new ResolveRequest(v, binder, resolution, flag1, flag2);
            }
            case 13: {
                int saved = SafeParcelReader.validateObjectHeader(in);
                int v1 = 0, v2 = 0, v3 = 0;
                boolean flag1 = false, flag2 = false;
                while (in.dataPosition() < saved) {
                    int header = in.readInt();
                    int fieldId = (char) header;
                    if (fieldId == '\u0001') {
                        v1 = SafeParcelReader.readInt(in, header);
                    } else if (fieldId == '\u0002') {
                        flag1 = SafeParcelReader.readBoolean(in, header);
                    } else if (fieldId == '\u0003') {
                        flag2 = SafeParcelReader.readBoolean(in, header);
                    } else if (fieldId == '\u0004') {
                        v2 = SafeParcelReader.readInt(in, header);
                    } else if (fieldId == '\u0005') {
                        v3 = SafeParcelReader.readInt(in, header);
                    } else {
                        SafeParcelReader.skipUnknownField(in, header);
                    }
                }
                SafeParcelReader.ensureAtEnd(in, saved);
                return new FlagSet(v1, flag1, flag2, v2, v3);
            }
            case 14: {
                int saved = SafeParcelReader.validateObjectHeader(in);
                Bundle bundle = null;
                FeatureInfo[] features = null;
                int v = 0;
                ValidationOptions options = null;
                while (in.dataPosition() < saved) {
                    int header = in.readInt();
                    int fieldId = (char) header;
                    if (fieldId == '\u0001') {
                        bundle = SafeParcelReader.createBundle(in, header);
                    } else if (fieldId == '\u0002') {
                        features = (FeatureInfo[]) SafeParcelReader.createTypedArray(in, header, FeatureInfo.CREATOR);
                    } else if (fieldId == '\u0003') {
                        v = SafeParcelReader.readInt(in, header);
                    } else if (fieldId == '\u0004') {
                        options = (ValidationOptions) SafeParcelReader.createParcelable(in, header, ValidationOptions.CREATOR);
                    } else {
                        SafeParcelReader.skipUnknownField(in, header);
                    }
                }
                SafeParcelReader.ensureAtEnd(in, saved);
                ResultWrapper result = new ResultWrapper();
                result.extras = bundle;
                result.features = features;
                result.value = v;
                result.options = options;
                return result;
            }
            case 15: {
                int saved = SafeParcelReader.validateObjectHeader(in);
                FlagSet flagSet = null;
                boolean flag1 = false, flag2 = false;
                int[] ints1 = null;
                int v = 0;
                int[] ints2 = null;
                while (in.dataPosition() < saved) {
                    int header = in.readInt();
                    switch ((char) header) {
                        case '\u0001':
                            flagSet = (FlagSet) SafeParcelReader.createParcelable(in, header, FlagSet.CREATOR);
                            break;
                        case '\u0002':
                            flag1 = SafeParcelReader.readBoolean(in, header);
                            break;
                        case '\u0003':
                            flag2 = SafeParcelReader.readBoolean(in, header);
                            break;
                        case '\u0004': {
                            int size = SafeParcelReader.readSize(in, header);
                            int pos = in.dataPosition();
                            if (size == 0) {
                                ints1 = null;
                            } else {
                                ints1 = in.createIntArray();
                                in.setDataPosition(pos + size);
                            }
                            break;
                        }
                        case '\u0005':
                            v = SafeParcelReader.readInt(in, header);
                            break;
                        case '\u0006': {
                            int size = SafeParcelReader.readSize(in, header);
                            int pos = in.dataPosition();
                            if (size == 0) {
                                ints2 = null;
                            } else {
                                ints2 = in.createIntArray();
                                in.setDataPosition(pos + size);
                            }
                            break;
                        }
                        default:
                            SafeParcelReader.skipUnknownField(in, header);
                            break;
                    }
                }
                SafeParcelReader.ensureAtEnd(in, saved);
                return new ValidationOptions(flagSet, flag1, flag2, ints1, v, ints2);
            }
            case 16: {
                int saved = SafeParcelReader.validateObjectHeader(in);
                Scope[] scopes = ClientSettings.DEFAULT_SCOPES;
                Bundle bundle = new Bundle();
                FeatureInfo[] features = ClientSettings.DEFAULT_FEATURES;
                FeatureInfo[] requiredFeatures = features;
                Account account = null;
                int v1 = 0, v2 = 0, v3 = 0;
                String k = null;
                IBinder binder = null;
                boolean flag1 = false, flag2 = false;
                int v4 = 0;
                String k2 = null;
                while (in.dataPosition() < saved) {
                    int header = in.readInt();
                    switch ((char) header) {
                        case '\u0001':
                            v1 = SafeParcelReader.readInt(in, header);
                            break;
                        case '\u0002':
                            v2 = SafeParcelReader.readInt(in, header);
                            break;
                        case '\u0003':
                            v3 = SafeParcelReader.readInt(in, header);
                            break;
                        case '\u0004':
                            k = SafeParcelReader.createString(in, header);
                            break;
                        case '\u0005':
                            binder = SafeParcelReader.readIBinder(in, header);
                            break;
                        case '\u0006':
                            scopes = (Scope[]) SafeParcelReader.createTypedArray(in, header, Scope.CREATOR);
                            break;
                        case '\u0007':
                            bundle = SafeParcelReader.createBundle(in, header);
                            break;
                        case '\b':
                            account = (Account) SafeParcelReader.createParcelable(in, header, Account.CREATOR);
                            break;
                        case '\n':
                            features = (FeatureInfo[]) SafeParcelReader.createTypedArray(in, header, FeatureInfo.CREATOR);
                            break;
                        case '\u000b':
                            requiredFeatures = (FeatureInfo[]) SafeParcelReader.createTypedArray(in, header, FeatureInfo.CREATOR);
                            break;
                        case '\f':
                            flag1 = SafeParcelReader.readBoolean(in, header);
                            break;
                        case '\r':
                            v4 = SafeParcelReader.readInt(in, header);
                            break;
                        case '\u000e':
                            flag2 = SafeParcelReader.readBoolean(in, header);
                            break;
                        case '\u000f':
                            k2 = SafeParcelReader.createString(in, header);
                            break;
                        default:
                            SafeParcelReader.skipUnknownField(in, header);
                            break;
                    }
                }
                SafeParcelReader.ensureAtEnd(in, saved);
                return new ClientSettings(v1, v2, v3, k, binder, scopes, bundle,
                        account, features, requiredFeatures, flag1, v4, flag2, k2);
            }
            case 17: {
                int saved = SafeParcelReader.validateObjectHeader(in);
                PendingIntent intent = null;
                String field4 = null;
                int v1 = 0, v2 = 0;
                while (in.dataPosition() < saved) {
                    int header = in.readInt();
                    int fieldId = (char) header;
                    if (fieldId == '\u0001') {
                        v1 = SafeParcelReader.readInt(in, header);
                    } else if (fieldId == '\u0002') {
                        v2 = SafeParcelReader.readInt(in, header);
                    } else if (fieldId == '\u0003') {
                        intent = (PendingIntent) SafeParcelReader.createParcelable(in, header, PendingIntent.CREATOR);
                    } else if (fieldId == '\u0004') {
                        field4 = SafeParcelReader.createString(in, header);
                    } else {
                        SafeParcelReader.skipUnknownField(in, header);
                    }
                }
                SafeParcelReader.ensureAtEnd(in, saved);
                return new ResolutionResult(v1, v2, intent, field4);
            }
            case 18: {
                int saved = SafeParcelReader.validateObjectHeader(in);
                long field3 = -1L;
                int v = 0;
                String k = null;
                while (in.dataPosition() < saved) {
                    int header = in.readInt();
                    int fieldId = (char) header;
                    if (fieldId == '\u0001') {
                        k = SafeParcelReader.createString(in, header);
                    } else if (fieldId == '\u0002') {
                        v = SafeParcelReader.readInt(in, header);
                    } else if (fieldId == '\u0003') {
                        field3 = SafeParcelReader.readLong(in, header);
                    } else {
                        SafeParcelReader.skipUnknownField(in, header);
                    }
                }
                SafeParcelReader.ensureAtEnd(in, saved);
                return new FeatureInfo(field3, k, v);
            }
            case 19: {
                int saved = SafeParcelReader.validateObjectHeader(in);
                String serverClientId = null;
                boolean flag1 = false, flag2 = false, flag3 = false, flag4 = false;
                IBinder tokenBinder = null;
                while (in.dataPosition() < saved) {
                    int header = in.readInt();
                    switch ((char) header) {
                        case '\u0001':
                            serverClientId = SafeParcelReader.createString(in, header);
                            break;
                        case '\u0002':
                            flag1 = SafeParcelReader.readBoolean(in, header);
                            break;
                        case '\u0003':
                            flag2 = SafeParcelReader.readBoolean(in, header);
                            break;
                        case '\u0004':
                            tokenBinder = SafeParcelReader.readIBinder(in, header);
                            break;
                        case '\u0005':
                            flag3 = SafeParcelReader.readBoolean(in, header);
                            break;
                        case '\u0006':
                            flag4 = SafeParcelReader.readBoolean(in, header);
                            break;
                        default:
                            SafeParcelReader.skipUnknownField(in, header);
                            break;
                    }
                }
                SafeParcelReader.ensureAtEnd(in, saved);
                return new SignInRequest(serverClientId, flag1, flag2, tokenBinder, flag3, flag4);
            }
            case 20: {
                int saved = SafeParcelReader.validateObjectHeader(in);
                int flag = 0;
                String account = null;
                int v1 = 0, v2 = 0;
                while (in.dataPosition() < saved) {
                    int header = in.readInt();
                    int fieldId = (char) header;
                    if (fieldId == '\u0001') {
                        flag = SafeParcelReader.readBoolean(in, header) ? 1 : 0;
                    } else if (fieldId == '\u0002') {
                        account = SafeParcelReader.createString(in, header);
                    } else if (fieldId == '\u0003') {
                        v1 = SafeParcelReader.readInt(in, header);
                    } else if (fieldId == '\u0004') {
                        v2 = SafeParcelReader.readInt(in, header);
                    } else {
                        SafeParcelReader.skipUnknownField(in, header);
                    }
                }
                SafeParcelReader.ensureAtEnd(in, saved);
                return new SignInInfo(v1, v2, account, flag != 0);
            }
            case 21: {
                int saved = SafeParcelReader.validateObjectHeader(in);
                String idToken = null;
                boolean flag1 = false, flag2 = false;
                IBinder callbackBinder = null;
                while (in.dataPosition() < saved) {
                    int header = in.readInt();
                    int fieldId = (char) header;
                    if (fieldId == '\u0001') {
                        idToken = SafeParcelReader.createString(in, header);
                    } else if (fieldId == '\u0002') {
                        callbackBinder = SafeParcelReader.readIBinder(in, header);
                    } else if (fieldId == '\u0003') {
                        flag1 = SafeParcelReader.readBoolean(in, header);
                    } else if (fieldId == '\u0004') {
                        flag2 = SafeParcelReader.readBoolean(in, header);
                    } else {
                        SafeParcelReader.skipUnknownField(in, header);
                    }
                }
                SafeParcelReader.ensureAtEnd(in, saved);
                return new TokenRequest(idToken, callbackBinder, flag1, flag2);
            }
            case 22: {
                int saved = SafeParcelReader.validateObjectHeader(in);
                long field5 = 0L;
                long field9 = 0L;
                long field11 = 0L;
                String field2 = null;
                String field3 = null;
                MetricValue metric = null;
                String field7 = null;
                ChannelInfo channel8 = null;
                ChannelInfo channel10 = null;
                ChannelInfo channel12 = null;
                boolean field6 = false;
                while (in.dataPosition() < saved) {
                    int header = in.readInt();
                    switch ((char) header) {
                        case '\u0002':
                            field2 = SafeParcelReader.createString(in, header);
                            break;
                        case '\u0003':
                            field3 = SafeParcelReader.createString(in, header);
                            break;
                        case '\u0004':
                            metric = (MetricValue) SafeParcelReader.createParcelable(in, header, MetricValue.CREATOR);
                            break;
                        case '\u0005':
                            field5 = SafeParcelReader.readLong(in, header);
                            break;
                        case '\u0006':
                            field6 = SafeParcelReader.readBoolean(in, header);
                            break;
                        case '\u0007':
                            field7 = SafeParcelReader.createString(in, header);
                            break;
                        case '\b':
                            channel8 = (ChannelInfo) SafeParcelReader.createParcelable(in, header, ChannelInfo.CREATOR);
                            break;
                        case '\t':
                            field9 = SafeParcelReader.readLong(in, header);
                            break;
                        case '\n':
                            channel10 = (ChannelInfo) SafeParcelReader.createParcelable(in, header, ChannelInfo.CREATOR);
                            break;
                        case '\u000b':
                            field11 = SafeParcelReader.readLong(in, header);
                            break;
                        case '\f':
                            channel12 = (ChannelInfo) SafeParcelReader.createParcelable(in, header, ChannelInfo.CREATOR);
                            break;
                        default:
                            SafeParcelReader.skipUnknownField(in, header);
                            break;
                    }
                }
                SafeParcelReader.ensureAtEnd(in, saved);
                return new SubscriptionRecord(field2, field3, metric, field5, field6, field7, channel8,
                        field9, channel10, field11, channel12);
            }
            case 23: {
                int saved = SafeParcelReader.validateObjectHeader(in);
                Bundle bundle = null;
                while (in.dataPosition() < saved) {
                    int header = in.readInt();
                    int fieldId = (char) header;
                    if (fieldId == '\u0001') {
                        bundle = SafeParcelReader.createBundle(in, header);
                    } else {
                        SafeParcelReader.skipUnknownField(in, header);
                    }
                }
                SafeParcelReader.ensureAtEnd(in, saved);
                return new BundleHolder(bundle);
            }
            case 24: {
                int saved = SafeParcelReader.validateObjectHeader(in);
                Bundle bundle = null;
                while (in.dataPosition() < saved) {
                    int header = in.readInt();
                    int fieldId = (char) header;
                    if (fieldId == '\u0002') {
                        bundle = SafeParcelReader.createBundle(in, header);
                    } else {
                        SafeParcelReader.skipUnknownField(in, header);
                    }
                }
                SafeParcelReader.ensureAtEnd(in, saved);
                return new PayloadHolder(bundle);
            }
            case 25: {
                int saved = SafeParcelReader.validateObjectHeader(in);
                String k = null;
                PayloadHolder payloadHolder = null;
                String field4 = null;
                long field5 = 0L;
                while (in.dataPosition() < saved) {
                    int header = in.readInt();
                    int fieldId = (char) header;
                    if (fieldId == '\u0002') {
                        k = SafeParcelReader.createString(in, header);
                    } else if (fieldId == '\u0003') {
                        payloadHolder = (PayloadHolder) SafeParcelReader.createParcelable(in, header, PayloadHolder.CREATOR);
                    } else if (fieldId == '\u0004') {
                        field4 = SafeParcelReader.createString(in, header);
                    } else if (fieldId == '\u0005') {
                        field5 = SafeParcelReader.readLong(in, header);
                    } else {
                        SafeParcelReader.skipUnknownField(in, header);
                    }
                }
                SafeParcelReader.ensureAtEnd(in, saved);
                return new ChannelInfo(k, payloadHolder, field4, field5);
            }
            case 26: {
                int saved = SafeParcelReader.validateObjectHeader(in);
                long field2 = 0L;
                String k = null;
                int v = 0;
                while (in.dataPosition() < saved) {
                    int header = in.readInt();
                    int fieldId = (char) header;
                    if (fieldId == '\u0001') {
                        k = SafeParcelReader.createString(in, header);
                    } else if (fieldId == '\u0002') {
                        field2 = SafeParcelReader.readLong(in, header);
                    } else if (fieldId == '\u0003') {
                        v = SafeParcelReader.readInt(in, header);
                    } else {
                        SafeParcelReader.skipUnknownField(in, header);
                    }
                }
                SafeParcelReader.ensureAtEnd(in, saved);
                return new EventRecord(field2, k, v);
            }
            case 27: {
                int saved = SafeParcelReader.validateObjectHeader(in);
                int v = 0;
                String field2 = null, field6 = null, field7 = null;
                long field3 = 0L;
                Long longVal = null;
                Float floatVal = null;
                Double doubleVal = null;
                while (in.dataPosition() < saved) {
                    int header = in.readInt();
                    switch ((char) header) {
                        case '\u0001':
                            v = SafeParcelReader.readInt(in, header);
                            break;
                        case '\u0002':
                            field2 = SafeParcelReader.createString(in, header);
                            break;
                        case '\u0003':
                            field3 = SafeParcelReader.readLong(in, header);
                            break;
                        case '\u0004': {
                            int size = SafeParcelReader.readSize(in, header);
                            if (size == 0) {
                                longVal = null;
                            } else {
                                SafeParcelReader.enforceSize(in, size, 8);
                                longVal = in.readLong();
                            }
                            break;
                        }
                        case '\u0005': {
                            int size = SafeParcelReader.readSize(in, header);
                            if (size == 0) {
                                floatVal = null;
                            } else {
                                SafeParcelReader.enforceSize(in, size, 4);
                                floatVal = in.readFloat();
                            }
                            break;
                        }
                        case '\u0006':
                            field6 = SafeParcelReader.createString(in, header);
                            break;
                        case '\u0007':
                            field7 = SafeParcelReader.createString(in, header);
                            break;
                        case '\b': {
                            int size = SafeParcelReader.readSize(in, header);
                            if (size == 0) {
                                doubleVal = null;
                            } else {
                                SafeParcelReader.enforceSize(in, size, 8);
                                doubleVal = in.readDouble();
                            }
                            break;
                        }
                        default:
                            SafeParcelReader.skipUnknownField(in, header);
                            break;
                    }
                }
                SafeParcelReader.ensureAtEnd(in, saved);
                return new MetricValue(v, field2, field3, longVal, floatVal, field6, field7, doubleVal);
            }
            case 28: {
                int saved = SafeParcelReader.validateObjectHeader(in);
                String field25 = "";
                String field26 = "";
                String field31 = "";
                long field6 = 0L;
                long field7 = 0L;
                long field13 = 0L;
                long field14 = 0L;
                long field22 = 0L;
                long field29 = 0L;
                long field34 = 0L;
                long field11 = -2147483648L;
                String field2 = null;
                String field3 = null;
                String field4 = null;
                String field5 = null;
                String field8 = null;
                String field12 = null;
                String field19 = null;
                Boolean field21 = null;
                ArrayList field23 = null;
                String field24 = null;
                String field27 = null;
                boolean field9 = true;
                boolean field10 = false;
                int field15 = 0;
                boolean field16 = true;
                boolean field18 = false;
                boolean field28 = false;
                int field30 = 100;
                int field32 = 0;
                while (in.dataPosition() < saved) {
                    int header = in.readInt();
                    switch ((char) header) {
                        case '\u0002':
                            field2 = SafeParcelReader.createString(in, header);
                            break;
                        case '\u0003':
                            field3 = SafeParcelReader.createString(in, header);
                            break;
                        case '\u0004':
                            field4 = SafeParcelReader.createString(in, header);
                            break;
                        case '\u0005':
                            field5 = SafeParcelReader.createString(in, header);
                            break;
                        case '\u0006':
                            field6 = SafeParcelReader.readLong(in, header);
                            break;
                        case '\u0007':
                            field7 = SafeParcelReader.readLong(in, header);
                            break;
                        case '\b':
                            field8 = SafeParcelReader.createString(in, header);
                            break;
                        case '\t':
                            field9 = SafeParcelReader.readBoolean(in, header);
                            break;
                        case '\n':
                            field10 = SafeParcelReader.readBoolean(in, header);
                            break;
                        case '\u000b':
                            field11 = SafeParcelReader.readLong(in, header);
                            break;
                        case '\f':
                            field12 = SafeParcelReader.createString(in, header);
                            break;
                        case '\r':
                            field13 = SafeParcelReader.readLong(in, header);
                            break;
                        case '\u000e':
                            field14 = SafeParcelReader.readLong(in, header);
                            break;
                        case '\u000f':
                            field15 = SafeParcelReader.readInt(in, header);
                            break;
                        case '\u0010':
                            field16 = SafeParcelReader.readBoolean(in, header);
                            break;
                        case '\u0012':
                            field18 = SafeParcelReader.readBoolean(in, header);
                            break;
                        case '\u0013':
                            field19 = SafeParcelReader.createString(in, header);
                            break;
                        case '\u0015': {
                            int size = SafeParcelReader.readSize(in, header);
                            if (size == 0) {
                                field21 = null;
                            } else {
                                SafeParcelReader.enforceSize(in, size, 4);
                                field21 = in.readInt() != 0;
                            }
                            break;
                        }
                        case '\u0016':
                            field22 = SafeParcelReader.readLong(in, header);
                            break;
                        case '\u0017':
                            field23 = SafeParcelReader.createStringList(in, header);
                            break;
                        case '\u0018':
                            field24 = SafeParcelReader.createString(in, header);
                            break;
                        case '\u0019':
                            field25 = SafeParcelReader.createString(in, header);
                            break;
                        case '\u001a':
                            field26 = SafeParcelReader.createString(in, header);
                            break;
                        case '\u001b':
                            field27 = SafeParcelReader.createString(in, header);
                            break;
                        case '\u001c':
                            field28 = SafeParcelReader.readBoolean(in, header);
                            break;
                        case '\u001d':
                            field29 = SafeParcelReader.readLong(in, header);
                            break;
                        case '\u001e':
                            field30 = SafeParcelReader.readInt(in, header);
                            break;
                        case '\u001f':
                            field31 = SafeParcelReader.createString(in, header);
                            break;
                        case ' ':
                            field32 = SafeParcelReader.readInt(in, header);
                            break;
                        case '"':
                            field34 = SafeParcelReader.readLong(in, header);
                            break;
                        default:
                            SafeParcelReader.skipUnknownField(in, header);
                            break;
                    }
                }
                SafeParcelReader.ensureAtEnd(in, saved);
                return new ConfigSnapshot(field2, field3, field4, field5, field6, field7, field8, field9, field10,
                        field11, field12, field13, field14, field15, field16, field18, field19, field21, field22,
                        field23, field24, field25, field26, field27, field28, field29, field30, field31, field32,
                        field34);
            }
            default: {
                int saved = SafeParcelReader.validateObjectHeader(in);
                int v1 = 0;
                int v2 = 0;
                Intent intent = null;
                while (in.dataPosition() < saved) {
                    int header = in.readInt();
                    int fieldId = (char) header;
                    if (fieldId == '\u0001') {
                        v1 = SafeParcelReader.readInt(in, header);
                    } else if (fieldId == '\u0002') {
                        v2 = SafeParcelReader.readInt(in, header);
                    } else if (fieldId == '\u0003') {
                        intent = (Intent) SafeParcelReader.createParcelable(in, header, Intent.CREATOR);
                    } else {
                        SafeParcelReader.skipUnknownField(in, header);
                    }
                }
                SafeParcelReader.ensureAtEnd(in, saved);
                return new ActivityResult(v1, v2, intent);
            }
        }
    }

    @Override
    public final Object[] newArray(int size) {
        switch (type) {
            case 0: return new StringIntPair[size];
            case 1: return new DisplayOptions[size];
            case 2: return new KeyValuePair[size];
            case 3: return new NamedCount[size];
            case 4: return new GoogleSignInAccount[size];
            case 5: return new IntentHolder[size];
            case 6: return new BinderHolder[size];
            case 7: return new Scope[size];
            case 8: return new Status[size];
            case 9: return new ItemList[size];
            case 10: return new ProgressRecord[size];
            case 11: return new AccountRequest[size];
            case 12: return new ResolveRequest[size];
            case 13: return new FlagSet[size];
            case 14: return new ResultWrapper[size];
            case 15: return new ValidationOptions[size];
            case 16: return new ClientSettings[size];
            case 17: return new ResolutionResult[size];
            case 18: return new FeatureInfo[size];
            case 19: return new SignInRequest[size];
            case 20: return new SignInInfo[size];
            case 21: return new TokenRequest[size];
            case 22: return new SubscriptionRecord[size];
            case 23: return new BundleHolder[size];
            case 24: return new PayloadHolder[size];
            case 25: return new ChannelInfo[size];
            case 26: return new EventRecord[size];
            case 27: return new MetricValue[size];
            case 28: return new ConfigSnapshot[size];
            default: return new ActivityResult[size];
        }
    }

    public static void writeConfig(ClientSettings request, Parcel parcel, int flags) {
          int headerStart = SafeParcelWriter.beginObjectHeader(parcel, 20293);
          SafeParcelWriter.writeHeader(parcel, 1, 4);
          parcel.writeInt(request.version);
          SafeParcelWriter.writeHeader(parcel, 2, 4);
          parcel.writeInt(request.serviceId);
          SafeParcelWriter.writeHeader(parcel, 3, 4);
          parcel.writeInt(request.apiLevel);
          SafeParcelWriter.writeString(parcel, 4, request.packageName);
          SafeParcelWriter.writeIBinder(parcel, 5, request.accountBinder);
          SafeParcelWriter.writeTypedArray(parcel, 6, request.scopes, flags);
          SafeParcelWriter.writeBundle(parcel, 7, request.extras);
          SafeParcelWriter.writeParcelable(parcel, 8, request.account, flags);
          SafeParcelWriter.writeTypedArray(parcel, 10, request.requiredFeatures, flags);
          SafeParcelWriter.writeTypedArray(parcel, 11, request.optionalFeatures, flags);
          SafeParcelWriter.writeHeader(parcel, 12, 4);
          parcel.writeInt((request.checkAuth) ? 1 : 0);
          SafeParcelWriter.writeHeader(parcel, 13, 4);
          parcel.writeInt(request.clientVersion);
          SafeParcelWriter.writeHeader(parcel, 14, 4);
          parcel.writeInt((request.useAuthApi) ? 1 : 0);
          SafeParcelWriter.writeString(parcel, 15, request.attributionTag);
          SafeParcelWriter.finishObjectHeader(parcel, headerStart);
      }
}
