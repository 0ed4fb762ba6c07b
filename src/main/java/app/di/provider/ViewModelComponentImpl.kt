package app.di.provider

import inject.InstanceProvider

/** The view model component: one provider for each view model of ServiceFactory's table (type 1). */
class ViewModelComponentImpl {
    var firstProvider: InstanceProvider? = null
    var secondProvider: InstanceProvider? = null
    var thirdProvider: InstanceProvider? = null
    var fourthProvider: InstanceProvider? = null
}
