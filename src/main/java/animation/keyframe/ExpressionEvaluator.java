/*
 * Holds two untyped final values whose meaning depends on the constructor that built them, and
 * each method casts them to the types it needs. So a method works only on an instance built by the
 * matching constructor; on any other instance it fails at its cast or on first use. The list and
 * stop constructors pair an int array with a float array of the same length. evaluate fills a
 * HistoryViewHolder kept in first and returns second. Variant 6 builds a name-to-handler HashMap
 * that invokeFunction dispatches through, with an E_2 in second as the fallback handler.
 */
package animation.keyframe;

import android.content.Context;
import android.util.SparseArray;
import android.util.SparseBooleanArray;

import com.google.android.gms.internal.ads.M1_2;
import com.google.android.gms.internal.ads.N40;
import com.google.android.gms.internal.ads.Um;
import com.google.android.gms.internal.ads.Wt;
import com.google.android.gms.internal.ads.Ym;
import com.google.android.gms.internal.ads.ZE;
import com.google.android.gms.internal.ads.eZ;
import com.google.android.gms.internal.ads.ou;
import com.google.android.gms.internal.ads.uZ;
import com.google.android.gms.internal.measurement.C_2;
import com.google.android.gms.internal.measurement.D1_2;
import com.google.android.gms.internal.measurement.D_2;
import com.google.android.gms.internal.measurement.E_2;
import com.google.android.gms.internal.measurement.F_2;
import com.google.android.gms.internal.measurement.G_2;
import com.google.android.gms.internal.measurement.b2_2;
import com.google.android.gms.internal.measurement.o_2;
import com.google.android.gms.internal.measurement.p_2;
import com.google.android.gms.internal.measurement.u_2;
import com.google.android.gms.internal.measurement.v_2;
import com.google.android.gms.internal.measurement.w_2;
import com.google.android.gms.internal.measurement.x_2;
import com.google.android.gms.internal.measurement.z_2;

import java.lang.ref.ReferenceQueue;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.concurrent.ConcurrentHashMap;

import animation.CallbackValue;

/**
 * a_7 is the eZ method; the other methods each assume one particular constructor's layout of first
 * and second.
 */
public class ExpressionEvaluator implements eZ, Wt {

   /**
    * Type set by the constructor: a HashMap of handlers, an int array of stops, a
    * HistoryViewHolder, an M1_2, a ConcurrentHashMap or whatever the two-argument constructor was
    * given. The reference is final but the object it points to can still change, as evaluate and
    * registerOperators show.
    */
   public final Object first;
   /**
    * Paired with first: a float array of stop fractions, the fallback E_2, a SparseArray of N40
    * values, the value getValue returns, or null.
    */
   public final Object second;
   
   /**
    * Stores both values unchecked; whether they fit is decided only when a method casts them.
    */
   public ExpressionEvaluator(Object first, Object second) {
      this.first = first;
      this.second = second;
   }

   /**
    * Variant 5 pairs a ConcurrentHashMap (capacity 16, load factor 0.75, concurrency level 10)
    * with a ReferenceQueue. Variant 6 builds the operator table, and variant 7 pairs an ObjectPool
    * of 11 with a KeyValueStore. Any other number, for example 0, gives a fresh HistoryViewHolder
    * and a null second.
    */
   public ExpressionEvaluator(int variant) {
      switch (variant) {
         case 5:
            this.first = new ConcurrentHashMap(16, 0.75f, 10);
            this.second = new ReferenceQueue();
            break;
         // first must hold the HashMap before the first registerOperators call, because that
         // method writes into it. Each group's list is filled before it is registered, since
         // registration walks that list. If two groups shared a name, the later registration would
         // win.
         case 6:
            this.first = new HashMap();
            this.second = new E_2();
            u_2 bitwiseOperators = new u_2();
            bitwiseOperators.a.add(G_2.BITWISE_AND);
            bitwiseOperators.a.add(G_2.BITWISE_LEFT_SHIFT);
            bitwiseOperators.a.add(G_2.BITWISE_NOT);
            bitwiseOperators.a.add(G_2.BITWISE_OR);
            bitwiseOperators.a.add(G_2.BITWISE_RIGHT_SHIFT);
            bitwiseOperators.a.add(G_2.BITWISE_UNSIGNED_RIGHT_SHIFT);
            bitwiseOperators.a.add(G_2.BITWISE_XOR);
            registerOperators(bitwiseOperators);
            w_2 comparisonOperators = new w_2();
            comparisonOperators.a.add(G_2.EQUALS);
            comparisonOperators.a.add(G_2.GREATER_THAN);
            comparisonOperators.a.add(G_2.GREATER_THAN_EQUALS);
            comparisonOperators.a.add(G_2.IDENTITY_EQUALS);
            comparisonOperators.a.add(G_2.IDENTITY_NOT_EQUALS);
            comparisonOperators.a.add(G_2.LESS_THAN);
            comparisonOperators.a.add(G_2.LESS_THAN_EQUALS);
            comparisonOperators.a.add(G_2.NOT_EQUALS);
            registerOperators(comparisonOperators);
            x_2 controlOperators = new x_2();
            controlOperators.a.add(G_2.APPLY);
            controlOperators.a.add(G_2.BLOCK);
            controlOperators.a.add(G_2.BREAK);
            controlOperators.a.add(G_2.CASE);
            controlOperators.a.add(G_2.DEFAULT);
            controlOperators.a.add(G_2.CONTINUE);
            controlOperators.a.add(G_2.DEFINE_FUNCTION);
            controlOperators.a.add(G_2.FN);
            controlOperators.a.add(G_2.IF);
            controlOperators.a.add(G_2.QUOTE);
            controlOperators.a.add(G_2.RETURN);
            controlOperators.a.add(G_2.SWITCH);
            controlOperators.a.add(G_2.TERNARY);
            registerOperators(controlOperators);
            z_2 logicalOperators = new z_2();
            logicalOperators.a.add(G_2.AND);
            logicalOperators.a.add(G_2.NOT);
            logicalOperators.a.add(G_2.OR);
            registerOperators(logicalOperators);
            C_2 loopOperators = new C_2();
            loopOperators.a.add(G_2.FOR_IN);
            loopOperators.a.add(G_2.FOR_IN_CONST);
            loopOperators.a.add(G_2.FOR_IN_LET);
            loopOperators.a.add(G_2.FOR_LET);
            loopOperators.a.add(G_2.FOR_OF);
            loopOperators.a.add(G_2.FOR_OF_CONST);
            loopOperators.a.add(G_2.FOR_OF_LET);
            loopOperators.a.add(G_2.WHILE);
            registerOperators(loopOperators);
            D_2 arithmeticOperators = new D_2();
            arithmeticOperators.a.add(G_2.ADD);
            arithmeticOperators.a.add(G_2.DIVIDE);
            arithmeticOperators.a.add(G_2.MODULUS);
            arithmeticOperators.a.add(G_2.MULTIPLY);
            arithmeticOperators.a.add(G_2.NEGATE);
            arithmeticOperators.a.add(G_2.POST_DECREMENT);
            arithmeticOperators.a.add(G_2.POST_INCREMENT);
            arithmeticOperators.a.add(G_2.PRE_DECREMENT);
            arithmeticOperators.a.add(G_2.PRE_INCREMENT);
            arithmeticOperators.a.add(G_2.SUBTRACT);
            registerOperators(arithmeticOperators);
            F_2 valueOperators = new F_2();
            valueOperators.a.add(G_2.ASSIGN);
            valueOperators.a.add(G_2.CONST);
            valueOperators.a.add(G_2.CREATE_ARRAY);
            valueOperators.a.add(G_2.CREATE_OBJECT);
            valueOperators.a.add(G_2.EXPRESSION_LIST);
            valueOperators.a.add(G_2.GET);
            valueOperators.a.add(G_2.GET_INDEX);
            valueOperators.a.add(G_2.GET_PROPERTY);
            valueOperators.a.add(G_2.NULL);
            valueOperators.a.add(G_2.SET_PROPERTY);
            valueOperators.a.add(G_2.TYPEOF);
            valueOperators.a.add(G_2.UNDEFINED);
            valueOperators.a.add(G_2.VAR);
            registerOperators(valueOperators);
            break;
         case 7:
            this.first = new pool.ObjectPool(11);
            this.second = new collection.KeyValueStore();
            break;
         default:
            this.first = new HistoryViewHolder();
            this.second = null;
            break;
      }

   }

   /**
    * Copies parallel lists into primitive arrays by index. floatList needs at least intList.size()
    * elements or get throws IndexOutOfBoundsException, and any extra floats are ignored. A null
    * element throws on unboxing, and empty lists give two empty arrays.
    */
   public ExpressionEvaluator(ArrayList intList, ArrayList floatList) {
      int size = intList.size();
      int[] intValues = new int[size];
      float[] floatValues = new float[size];
      for (int i = 0; i < size; i++) {
         intValues[i] = (Integer) intList.get(i);
         floatValues[i] = (Float) floatList.get(i);
      }
      this.first = intValues;
      this.second = floatValues;
   }

   /**
    * Two stops: start sits at fraction 0 and end at 1.
    */
   public ExpressionEvaluator(int start, int end) {
      this.first = new int[]{start, end};
      this.second = new float[]{0.0f, 1.0f};
   }

   /**
    * Three evenly spaced stops, with middle at fraction 0.5.
    */
   public ExpressionEvaluator(int start, int middle, int end) {
      this.first = new int[]{start, middle, end};
      this.second = new float[]{0.0f, 0.5f, 1.0f};
   }

   /**
    * The holder is what evaluate fills; value is what getValue returns.
    */
   public ExpressionEvaluator(CallbackValue value) {
      this.first = new HistoryViewHolder();
      this.second = value;
   }

   /**
    * For each position i of flags' SparseBooleanArray, takes key flags.a(i) and copies the N40
    * that sparseArray maps to it. getClass serves as a null check, so a key missing from
    * sparseArray throws NullPointerException. The new SparseArray is sized to the flag count.
    */
   public ExpressionEvaluator(M1_2 flags, SparseArray sparseArray) {
      this.first = flags;
      SparseBooleanArray sparseBooleanArray = flags.a;
      SparseArray entries = new SparseArray(sparseBooleanArray.size());
      for (int i = 0; i < sparseBooleanArray.size(); i++) {
         int key = flags.a(i);
         N40 n = (N40) sparseArray.get(key);
         n.getClass();
         entries.append(key, n);
      }
      this.second = entries;
   }

   /**
    * Needs first to be a Ym and second an eZ; getClass throws if first is null. It builds the
    * inner uZ from second before creating the Um. The Um gets the Ym's A, N and O fields, the Ym
    * itself and a new ZE(4, ym).
    */
   @Override // eZ
   public uZ a_7() {
      Ym ym = (Ym) this.first;
      ym.getClass();
      uZ inner = ((eZ) this.second).a_7();
      ZE ze = new ZE(4, ym);
      String str = ym.N;
      int i = ym.O;
      Context context = ym.A;
      return new Um(context, inner, str, i, ym, ze);
   }

   /**
    * Ignores the holder and returns second as given.
    */
   public Object getValue(HistoryViewHolder historyViewHolder) {
      return this.second;
   }

   /**
    * Needs first to be a HistoryViewHolder. Every call writes all seven arguments into that one
    * shared holder before calling getValue, so each call overwrites the last one's values.
    * Concurrent calls on one instance would mix their inputs.
    */
   public Object evaluate(float startFrame, float endFrame, Object startValue, Object endValue, float linearProgress, float interpolatedProgress, float overallProgress) {
      HistoryViewHolder historyViewHolder = (HistoryViewHolder) this.first;
      historyViewHolder.startFrame = startFrame;
      historyViewHolder.endFrame = endFrame;
      historyViewHolder.startValue = startValue;
      historyViewHolder.endValue = endValue;
      historyViewHolder.linearProgress = linearProgress;
      historyViewHolder.interpolatedProgress = interpolatedProgress;
      historyViewHolder.overallProgress = overallProgress;
      return getValue(historyViewHolder);
   }

   /**
    * Needs the variant-6 layout. b2_2.c runs on environment before anything else. A p_2 is routed
    * by its name x: a registered name goes to its group handler and any other name to the E_2 in
    * second. The handler receives the name, the environment and the argument list y. Any value
    * that is not a p_2 is returned unchanged.
    */
   public o_2 invokeFunction(D1_2 environment, o_2 value) {
      b2_2.c(environment);
      if (value instanceof p_2) {
         p_2 call = (p_2) value;
         ArrayList arrayList = call.y;
         HashMap hashMap = (HashMap) this.first;
         String str = call.x;
         v_2 handler = hashMap.containsKey(str) ? (v_2) hashMap.get(str) : (E_2) this.second;
         return handler.a(str, environment, arrayList);
      }
      return value;
   }

   /**
    * Needs both slots to be Strings and obj an ou, and passes first then second to its a method.
    */
   @Override
   public void e(Object obj) {
      ((ou) obj).a((String) this.first, (String) this.second);
   }

   /**
    * Needs first to be an M1_2. index is used as a key of its SparseBooleanArray, and an unset key
    * reads as false.
    */
   public boolean isValueSet(int index) {
      return ((M1_2) this.first).a.get(index);
   }

   /**
    * Keys each operator by String.valueOf of its x field and maps it to the whole group, so every
    * name in a group reaches the same handler. A repeated name replaces the earlier mapping. first
    * must already be the HashMap.
    */
   public void registerOperators(v_2 operators) {
      Iterator it = operators.a.iterator();
      while (it.hasNext()) {
         String key = String.valueOf(((G_2) it.next()).x);
         ((HashMap) this.first).put(key, operators);
      }
   }
}
