/*
 * Holds one mutable contract of type i.b_2.e_2, starting as i.b_2.b_3.a.
 */
package activityresult

class ContractHolder {
    var contract: i.b_2.e_2 = i.b_2.b_3.a
}
