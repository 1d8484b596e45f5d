// Stands in for androidx AppCompatActivity as MainActivity's base (obfuscated name).
package app.ui;

public class r_2 extends CompatActivity {
}
